// Stand-in for WorkManager's ListenableWorker: holds the context and parameters; Result tells how the work ended.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    public final Context appContext;
    public final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public abstract static class Result {
        public final Data outputData;

        Result(Data outputData) {
            this.outputData = outputData;
        }

        public static final class Success extends Result {
            public Success(Data outputData) {
                super(outputData);
            }
        }
    }
}
