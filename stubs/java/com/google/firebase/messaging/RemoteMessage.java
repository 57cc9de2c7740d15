/*
 * Stand-in for Firebase Cloud Messaging: push messaging is a service that is not rebuilt here.
 * A message is its data map.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
