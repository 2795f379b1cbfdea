// Stand-in for the Play Core component holder.
package com.google.android.play.core.appupdate;

public final class AppUpdateGraphHolder {
    public static graph.ComponentGraph graph;
}
