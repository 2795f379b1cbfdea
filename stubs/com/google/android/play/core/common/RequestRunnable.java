// Stand-in for the Play Core request runnables: a dispatch (dispatcher first) runs the request
// and fails the task on an error; a request (service first) completes it with the update info.
package com.google.android.play.core.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.play.core.appupdate.AppUpdateService;
public final class RequestRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object argument;
    public final Object next;

    public RequestRunnable(Object owner, TaskCompletionSource source, Object argument, Object next) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.next = next;
    }

    @Override
    public void run() {
        if (owner instanceof RequestDispatcher) {
            try {
                ((Runnable) next).run();
            } catch (RuntimeException e) {
                source.setException(e);
            }
            return;
        }
        source.setResult(((AppUpdateService) owner).requestUpdateInfo((String) argument));
    }
}
