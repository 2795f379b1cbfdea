/*
 * Dialog click listener that runs a stored SenderDeleteTask as a Runnable. Both switch branches do
 * the same thing, so mode does not change what a click does.
 */
package app.dialog;

import android.content.DialogInterface;

import app.home.handlers.SenderDeleteTask;

public final class RunnableClickListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final Runnable action;

  /**
   * The task is held only as a Runnable. A null task is allowed, and a click then does nothing.
   */
  public RunnableClickListener(SenderDeleteTask callback, int mode) {

    this.mode = mode;
    this.action = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    final var callback = this.action;
    switch (this.mode) {
      case 0 -> {

        //noinspection ConstantConditions
        if (callback != null) callback.run();
      }
      default -> {

        //noinspection ConstantConditions
        if (callback != null) callback.run();
      }
    }
  }
}
