// Stand-in for the Play Core request runnables: a dispatch (dispatcher first) runs the request
// and fails the task on an error; a request (service first) completes it with the update info.
package x2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class l_2 implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object argument;
    public final Object next;

    public l_2(Object owner, TaskCompletionSource source, Object argument, Object next) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.next = next;
    }

    @Override
    public void run() {
        if (owner instanceof o_2) {
            try {
                ((Runnable) next).run();
            } catch (RuntimeException e) {
                source.setException(e);
            }
            return;
        }
        source.setResult(((w2.h_2) owner).requestUpdateInfo((String) argument));
    }
}
