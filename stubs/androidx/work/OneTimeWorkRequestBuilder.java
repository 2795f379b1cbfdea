// Stand-in for WorkManager's OneTimeWorkRequest.Builder.
package androidx.work;

public class OneTimeWorkRequestBuilder {
    public final Class<? extends ListenableWorker> workerClass;

    public OneTimeWorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    /** Builds the request. */
    public OneTimeWorkRequest a() {
        // Unlike WorkManager, gives no random id.
        return new OneTimeWorkRequest(workerClass);
    }
}
