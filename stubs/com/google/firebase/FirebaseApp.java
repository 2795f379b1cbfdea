// Stand-in for com.google.firebase.FirebaseApp: the default app.
package com.google.firebase;

public final class FirebaseApp {
    public static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        // Never throws, unlike Firebase when the default app is not initialized.
        return DEFAULT;
    }
}
