// Stand-in for WorkManager's start token of a work item; a is the work id.
package H0;

public class w_2 {
    public final String a;

    public w_2(String workId) {
        this.a = workId;
    }
}
