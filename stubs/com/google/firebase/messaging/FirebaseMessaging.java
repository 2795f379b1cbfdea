// Stand-in for com.google.firebase.messaging.FirebaseMessaging: hands out a random push token,
// the same one for the life of the instance.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    public static TokenStore store;
    public static FirebaseMessaging instance;

    public final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Firebase-Messaging");
        thread.setDaemon(true);
        return thread;
    });
    public String token;

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            // The app argument is ignored.
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized String blockingGetToken() {
        if (token == null) {
            // Made locally at random with no server call, unlike Firebase, which fetches the token
            // from its server.
            token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
