// Stand-in for WorkManager (WorkManagerImpl): runs each enqueued worker at once on the calling thread.
package H0;

import G0.u_2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

public class F_2 {
    private static F_2 instance;
    public final Context context;

    private F_2(Context context) {
        this.context = context;
    }

    /** Returns the instance of the application. */
    public static synchronized F_2 h0(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new F_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Enqueues the requests; each worker is created and run in order. */
    public void g0(List<? extends u_2> requests) {
        for (u_2 request : requests) {
            try {
                ListenableWorker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters());
                ((Worker) worker).doWork();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create worker " + request.workerClass.getName(), e);
            }
        }
    }
}
