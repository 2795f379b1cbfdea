/*
 * Connectivity callback whose onAvailable and onLost handlers take no action when a network
 * appears or is lost.
 */
package app.session;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback
{
    @Override
    public final void onAvailable(final Network network) {
    }
    
    @Override
    public final void onLost(final Network network) {
    }
}
