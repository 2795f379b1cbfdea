// Stand-in for the Play services messaging client (no Play services here: a request is kept and answered at once); d is the next request id.
package y1;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.ServiceHelpers;

public class q_2 {
    public static q_2 instance;

    public int d;
    public final List<n_2> sent = new ArrayList<>();

    public static synchronized q_2 a(Context context) {
        if (instance == null) {
            instance = new q_2();
        }
        return instance;
    }

    public synchronized Task b(n_2 request) {
        sent.add(request);
        return ServiceHelpers.t(null);
    }
}
