// Stand-in for Volley's ExecutorDelivery executor: runs delivery tasks on the given handler's thread.
package U0;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class e_2 implements Executor {
    public final Handler handler;

    public e_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
