// Stand-in for the measurement job service's completion callback; it records the finished job.
package Q1;

import android.app.job.JobParameters;

public class f1_2 {
    public JobParameters a;

    public void b(JobParameters params) {
        a = params;
    }
}
