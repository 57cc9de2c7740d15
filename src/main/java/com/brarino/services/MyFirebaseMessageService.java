/*
 * Turns incoming Firebase data messages into system notifications that open ActivityHomeScreen.
 * onMessageReceived reads Identity, Action, main_picture, title and text from the message data and
 * picks a flow from Action. It then builds an intent carrying id and Flow extras.
 * showNotificationMessage wraps that intent in a PendingIntent, registers channel 0123 on Android
 * O and later, fetches the picture and posts the notification built by getNotificationBuilder. The
 * fields are rewritten as each message is handled.
 */
package com.brarino.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brarino.R;
import com.brarino.activity.ActivityHomeScreen;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessageService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    int id = 0;
    String Push_Action;
    String collapse_key;
    /**
     * This picture is shown in the notification. It starts at this default and is replaced by each
     * message's main_picture value, which is null when the key is absent.
     */
    String ImgURL = "https://books.example/BooksImages/1723673009.jpg";

    private Intent intent;

    private void showNotificationMessage(Context ctx, String title, String message, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The value is in 0..599 and serves as both the notification id and the PendingIntent
        // request code, so two messages share it with a chance of 1 in 600.
        int random = new Random().nextInt(600);
        // Channels exist only from Android O on, and the builder posts to channel 0123, so the
        // channel must be registered first. Creating it again with the same id keeps the existing
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("0123", "Brarino", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Each notification's id is its request code, so a tap opens that message's own item; a
        // message drawing the id of one still shown replaces it, extras and all.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Pending intent that opens the given activity when the user taps the notification
        PendingIntent contentIntent = PendingIntent.getActivity(this, random,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationsound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder;
        // The picture is downloaded on this thread before the notification is built, so posting
        // waits for the network. On failure the bitmap is null and the notification has no
        // picture.
        mBuilder = getNotificationBuilder(contentIntent, title, message, "0123", notificationsound, getBitmapFromURL(ImgURL));


        mNotificationManager.notify(random, mBuilder.build());
    }

    /**
     * Opens an HTTP connection to the URL and decodes the response body as a bitmap. It returns
     * null when connecting or reading throws IOException, and BitmapFactory also yields null for
     * data it cannot decode.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The vibration pattern alternates waiting and vibrating in milliseconds: wait 1 s, vibrate 1
     * s, wait 1 s, vibrate 1 s, wait 1 s. On Android O and later the channel's importance decides,
     * and the priority set here applies to older versions.
     */
    private NotificationCompat.Builder getNotificationBuilder(PendingIntent contentIntent, String title, String message, String Channel_ID, Uri notificationsound, Bitmap imgUrl) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, Channel_ID);
        mBuilder.setContentIntent(contentIntent).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(notificationsound)
                .setLargeIcon(imgUrl)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(imgUrl))
                .setPriority(Notification.PRIORITY_HIGH);
        return mBuilder;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception while a message is handled is caught and ignored, so a bad message
        // produces no notification.
        try {
            // A missing or non-numeric Identity makes parseInt throw, so such a message is dropped
            // before any notification.
            id = Integer.parseInt(remoteMessage.getData().get("Identity"));
            Push_Action = remoteMessage.getData().get("Action");
            ImgURL = remoteMessage.getData().get("main_picture");
            Log.e(TAG, "Firebase Data-------->: " + ImgURL);
            Log.e(TAG, "Firebase Data-------->: " + remoteMessage.getData());
            Log.e(TAG, "Example E-Library From-------->: " + remoteMessage.getData().get("title") + "---- " + remoteMessage.getData().get("text"));

            // Maps Action case-insensitively to a branch: BOOK to 0, ANNOUNCEMENT to 1, RENEWAL to
            // 2 and any other value to 3. For example "Renewal" gives 2 and Flow RENEWAL. A null
            // Action throws, and the message is dropped.
            switch (Push_Action.equalsIgnoreCase("BOOK") ? 0 : Push_Action.equalsIgnoreCase("ANNOUNCEMENT") ? 1 : Push_Action.equalsIgnoreCase("RENEWAL") ? 2 : 3) {
                case 0:
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                    // The id extra carries the Identity string as received, not the parsed int
                    // field.
                    intent.putExtra("id", remoteMessage.getData().get("Identity"));
                    intent.putExtra("Flow", "BOOK");
                    showNotificationMessage(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), intent);
                    break;
                case 1:
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                    intent.putExtra("id", remoteMessage.getData().get("Identity"));
                    intent.putExtra("Flow", "ANNOUNCEMENT");
                    showNotificationMessage(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), intent);
                    break;
                case 2:
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                    intent.putExtra("id", remoteMessage.getData().get("Identity"));
                    intent.putExtra("Flow", "RENEWAL");
                    showNotificationMessage(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), intent);
                    break;
                case 3:
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent = new Intent(getBaseContext(), ActivityHomeScreen.class);
                    // Unknown actions open the home screen with id 0 and Flow Push, whatever the
                    // message's Identity.
                    intent.putExtra("id", "0");
                    intent.putExtra("Flow", "Push");
                    showNotificationMessage(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), intent);
                    break;
            }
        } catch (Exception e) {

        }

    }
}
