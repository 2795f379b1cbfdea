// Stand-in for WorkManager's OneTimeWorkRequest: the worker class.
package androidx.work;

public class OneTimeWorkRequest {
    public final Class<? extends ListenableWorker> workerClass;

    public OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }
}
