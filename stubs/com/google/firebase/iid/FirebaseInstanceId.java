// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID; no registry
// serves it in a form that runs here). Written from the app's callers only. It talks to no Google
// server.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives the device token for this install: a random one, kept for the life of the process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here; Firebase's getToken gives null until a token exists.
     */
    public String getToken() {
        return token;
    }
}
