// Stand-in for the messaging library's completion listener: counts the latch down when the task ends.
package y1;

import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class i_2 implements OnCompleteListener {
    public final CountDownLatch latch;

    public i_2(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void e(Task task) {
        latch.countDown();
    }
}
