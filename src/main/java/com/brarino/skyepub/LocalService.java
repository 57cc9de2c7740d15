package com.brarino.skyepub;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an e-book into the offline books folder. Progress is kept in DownLoad_Per (percent
 * done) and announced with BROADCAST_ACTION through LocalBroadcastManager; the last broadcast of
 * a download carries DONE (true when the file is complete).
 */
public class LocalService extends Service {

    public static final String BROADCAST_ACTION = "JOB_FINISHED";
    public static final String DONE = "DONE";
    public static int DownLoad_Per = 0;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public LocalService getService() {
            return LocalService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Fetches url into target on a background thread, through a temporary file so that a broken
     * download never looks like a book.
     */
    public void download(final String url, final File target) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                File part = new File(target.getPath() + ".part");
                try {
                    target.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(45000);
                    connection.setReadTimeout(40000);
                    int length = connection.getContentLength();
                    InputStream input = connection.getInputStream();
                    OutputStream output = new FileOutputStream(part);
                    byte[] data = new byte[8192];
                    long total = 0;
                    DownLoad_Per = 0;
                    for (int count; (count = input.read(data)) != -1; ) {
                        output.write(data, 0, count);
                        total += count;
                        if (length > 0) {
                            DownLoad_Per = (int) (total * 100 / length);
                        }
                    }
                    output.close();
                    input.close();
                    connection.disconnect();
                    done = connection.getResponseCode() < 400 && part.renameTo(target);
                    DownLoad_Per = 100;
                } catch (Exception e) {
                    Log.e("LocalService", String.valueOf(e.getMessage()));
                }
                part.delete();
                Intent intent = new Intent(BROADCAST_ACTION);
                intent.putExtra(DONE, done);
                LocalBroadcastManager.getInstance(LocalService.this).sendBroadcast(intent);
            }
        }).start();
    }
}
