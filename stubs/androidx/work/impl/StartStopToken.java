// Stand-in for WorkManager's start token of a work item; a is the work id.
package androidx.work.impl;

public class StartStopToken {
    public final String a;

    public StartStopToken(String workId) {
        this.a = workId;
    }
}
