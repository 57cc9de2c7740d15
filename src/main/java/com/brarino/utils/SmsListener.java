/*
 * Callback that receives the body of a matching SMS from SMSReciver.
 */
package com.brarino.utils;

public interface SmsListener {
    public void messageReceived(String message);
}
