/*
 * Handles incoming SMS broadcasts by decoding each PDU in the extras. It passes the message body
 * to the listener registered through bindListener, but only when the sender address ends in
 * "JVBIND". The listener sits in a static field, so the latest bind replaces any earlier one and
 * serves every receiver instance. Any failure while reading the PDUs is dropped by the outer
 * catch.
 */
package com.brarino.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class SMSReciver extends BroadcastReceiver {

    String phoneNumber, message, senderNum;
    private static SmsListener mListener;

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();           //---get the SMS message passed in---
        SmsMessage[] msgs = null;
        if (bundle != null) {
            //---retrieve the SMS message received---
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                // Each pass overwrites the sender and body fields, so only the last PDU's values
                // are checked and delivered.
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    Log.e("currentMessage", msgs[i] + "");
                    phoneNumber = msgs[i].getDisplayOriginatingAddress();
                    senderNum = phoneNumber;
                    message = msgs[i].getDisplayMessageBody();
                }
                try {
                    // The address needs at least six characters. For example, sender "AD-JVBIND"
                    // gives the suffix "JVBIND", which is compared ignoring case.
                    if (senderNum != null && senderNum.length() >= 6) {
                        String senderSuffix = senderNum.substring(senderNum.length() - 6);
                        if (senderSuffix.equalsIgnoreCase("JVBIND")) {
                            mListener.messageReceived(message);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", "-------------------------> SMS not Read Exception");
                }
            } catch (Exception e) {
                // unreadable SMS data is ignored
            }
        }
    }
}
