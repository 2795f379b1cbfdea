// Stand-in for the Play Core install state listener (no install states are reported).
package com.google.android.play.core.install;

/**
 * Declares no method, unlike Play Core's listener, which receives onStateUpdate.
 */
public interface InstallStateUpdatedListener {
}
