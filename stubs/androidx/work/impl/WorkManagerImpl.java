// Stand-in for WorkManager (WorkManagerImpl): runs each enqueued worker at once on the calling thread.
package androidx.work.impl;

import androidx.work.OneTimeWorkRequest;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final Context context;

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    /** Returns the instance of the application. */
    public static synchronized WorkManagerImpl h0(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManagerImpl(context.getApplicationContext());
        }
        return instance;
    }

    /** Enqueues the requests; each worker is created and run in order. */
    public void g0(List<? extends OneTimeWorkRequest> requests) {
        for (OneTimeWorkRequest request : requests) {
            try {
                // The worker is built and run on the calling thread before g0 returns, unlike
                // WorkManager, which runs it later on a background executor.
                ListenableWorker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters());
                ((Worker) worker).doWork();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create worker " + request.workerClass.getName(), e);
            }
        }
    }
}
