// Stand-in for the messaging library's completion listener: counts the latch down when the task ends.
package com.google.android.gms.cloudmessaging;

import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class LatchCompletionListener implements OnCompleteListener {
    public final CountDownLatch latch;

    public LatchCompletionListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void e(Task task) {
        latch.countDown();
    }
}
