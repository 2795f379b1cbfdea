// Stand-in for the Firebase messaging token store.
package com.google.firebase.messaging;

public final class TokenStore {
}
