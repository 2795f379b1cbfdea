// Stand-in for the Play services task: completes once, listeners run on their executor.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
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
    public static Task failedTask(Exception exception) {
        Task task = new Task();
        task.complete(null, exception);
        return task;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        // A failure is wrapped in IllegalStateException, and a task not yet complete returns null.
        // Play services instead throws RuntimeExecutionException for a failure and
        // IllegalStateException for a task not yet complete.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return whenComplete(executor, () -> {
            if (exception == null) {
                listener.d(result);
            }
        });
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (exception != null) {
                listener.c(exception);
            }
        });
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return whenComplete(executor, () -> listener.e(this));
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    private synchronized Task whenComplete(Executor executor, Runnable listener) {
        Runnable delivery = () -> executor.execute(listener);
        if (complete) {
            delivery.run();
        } else {
            pending.add(delivery);
        }
        return this;
    }
}
