// Stand-in for the messaging library's completion listener: counts the latch down when the task ends.
package y1;

import java.util.concurrent.CountDownLatch;

public class i_2 implements U1.d_2 {
    public final CountDownLatch latch;

    public i_2(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void e(U1.n_2 task) {
        latch.countDown();
    }
}
