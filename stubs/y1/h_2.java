// Stand-in for the messaging library's executors: k runs a task on the calling thread.
package y1;

import java.util.concurrent.Executor;

public class h_2 {
    public static final Executor k = Runnable::run;
}
