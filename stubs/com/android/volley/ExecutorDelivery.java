// Stand-in for Volley's ExecutorDelivery executor: runs delivery tasks on the given handler's thread.
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorDelivery implements Executor {
    public final Handler handler;

    public ExecutorDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
