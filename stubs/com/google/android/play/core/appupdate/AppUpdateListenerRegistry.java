// Stand-in for the Play Core install state listener registry (no install states arrive).
package com.google.android.play.core.appupdate;

import java.util.HashSet;
import java.util.Set;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.common.PlayCoreLogger;

public final class AppUpdateListenerRegistry {
    public final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry");
    public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

    /** Would start or stop listening for install states; none arrive here. */
    public synchronized void updateListening() {
    }
}
