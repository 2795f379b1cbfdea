// Stand-in for the Play services task: completes once, listeners run on their executor.
package U1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class n_2 {
    public boolean complete;
    public Object result;
    public Exception exception;
    public final List<Runnable> pending = new ArrayList<>();

    public synchronized void complete(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (Runnable listener : pending) {
            listener.run();
        }
        pending.clear();
    }

    /** A task already failed with the exception (Tasks.forException). */
    public static n_2 failedTask(Exception exception) {
        n_2 task = new n_2();
        task.complete(null, exception);
        return task;
    }

    public boolean j() {
        return complete && exception == null;
    }

    public Object h() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public n_2 d(Executor executor, f_2 listener) {
        return whenComplete(executor, () -> {
            if (exception == null) {
                listener.d(result);
            }
        });
    }

    public n_2 c(Executor executor, e_2 listener) {
        return whenComplete(executor, () -> {
            if (exception != null) {
                listener.c(exception);
            }
        });
    }

    public n_2 b(Executor executor, d_2 listener) {
        return whenComplete(executor, () -> listener.e(this));
    }

    public n_2 a(d_2 listener) {
        return b(j_2.a, listener);
    }

    private synchronized n_2 whenComplete(Executor executor, Runnable listener) {
        Runnable delivery = () -> executor.execute(listener);
        if (complete) {
            delivery.run();
        } else {
            pending.add(delivery);
        }
        return this;
    }
}
