/*
 * Empty install-state listener that StartupActivity registers in onStart and removes in onStop.
 */
package app.session;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class PlayUpdateListener implements InstallStateUpdatedListener {
}
