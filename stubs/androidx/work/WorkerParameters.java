// Stand-in for WorkManager's WorkerParameters: the parameters a worker is created with.
package androidx.work;

public final class WorkerParameters {
}
