// Stand-in for the measurement service implementation that the client's calls reach.
package Q1;

import android.os.Bundle;

import app.work.DispatchTask;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class k0_2 implements D_2 {
    public final s1_2 a;
    private final Map<String, String> instanceIds = new HashMap<>();

    public k0_2(s1_2 core) {
        a = core;
    }

    /** Logs the event for the app. */
    public void G(t_2 event, B1_2 app) {
        a.Z();
        a.o(event, app.k);
    }

    /** The app instance id, made on first request. */
    @Override
    public String B(B1_2 app) {
        return instanceIds.computeIfAbsent(app.k, appId -> UUID.randomUUID().toString());
    }

    @Override
    public void c_3(Bundle params, B1_2 app) {
        new DispatchTask(this, app.k, params, 10, 0).run();
    }
}
