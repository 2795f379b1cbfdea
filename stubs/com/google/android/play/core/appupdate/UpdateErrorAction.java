// Stand-in for the action run when an update error is confirmed.
package com.google.android.play.core.appupdate;

public interface UpdateErrorAction extends task.ConfirmAction {
}
