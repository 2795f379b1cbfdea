// Stand-in for WorkManager's OneTimeWorkRequest: the worker class.
package G0;

import androidx.work.ListenableWorker;

public class u_2 {
    public final Class<? extends ListenableWorker> workerClass;

    public u_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }
}
