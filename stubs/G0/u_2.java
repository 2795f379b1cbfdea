// Stand-in for WorkManager's OneTimeWorkRequest: the worker class and an id.
package G0;

import androidx.work.ListenableWorker;

import java.util.UUID;

public class u_2 {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends ListenableWorker> workerClass;

    public u_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }
}
