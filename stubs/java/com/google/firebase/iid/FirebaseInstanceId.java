/*
 * Stand-in for Firebase Instance ID: push messaging is a service that is not rebuilt here. It
 * gives this install a token of its own so the app's registration calls have one to send.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
