// Stand-in for the Play Core AppUpdateOptions.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    /**
     * Keeps neither argument.
     */
    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    }
}
