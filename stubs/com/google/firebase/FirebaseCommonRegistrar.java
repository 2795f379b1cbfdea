// Stand-in for the Firebase common registrar: makes a value safe to send as a library version.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
