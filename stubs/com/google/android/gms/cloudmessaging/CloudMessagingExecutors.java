// Stand-in for the messaging library's executors: DIRECT runs a task on the calling thread.
package com.google.android.gms.cloudmessaging;

import java.util.concurrent.Executor;

public class CloudMessagingExecutors {
    public static final Executor DIRECT = Runnable::run;
}
