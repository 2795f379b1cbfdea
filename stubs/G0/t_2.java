// Stand-in for WorkManager's OneTimeWorkRequest.Builder.
package G0;

import androidx.work.ListenableWorker;

public class t_2 {
    public final Class<? extends ListenableWorker> workerClass;

    public t_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    /** Builds the request. */
    public u_2 a() {
        return new u_2(workerClass);
    }
}
