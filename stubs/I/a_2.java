// Stand-in for the obfuscated delivery runnable: runs a DispatchTask of the given kind (kind 4 hands a response to its request's listener).
package I;

import app.work.DispatchTask;

public final class a_2 implements Runnable {
    public final DispatchTask task;

    public a_2(Object request, Object response, Object callback, int kind, int unused) {
        this.task = new DispatchTask(request, response, callback, kind, unused);
    }

    @Override
    public void run() {
        task.run();
    }
}
