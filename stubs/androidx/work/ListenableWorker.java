// Stand-in for WorkManager's ListenableWorker: created with the context and parameters; Result tells how the work ended.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    /**
     * Drops both arguments, which WorkManager keeps.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
    }

    public abstract static class Result {
        public static final class Success extends Result {
            public Success(Data outputData) {
            }
        }
    }
}
