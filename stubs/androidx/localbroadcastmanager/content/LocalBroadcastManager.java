// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: in-process broadcasts
// delivered on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalBroadcastManager {
    public static LocalBroadcastManager instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<BroadcastReceiver, List<IntentFilter>> receivers = new LinkedHashMap<>();

    public LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        // A different application context replaces the instance here, while AndroidX keeps its
        // first one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.computeIfAbsent(receiver, r -> new ArrayList<>()).add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Queues the intent for every receiver whose filter matches its action; true if any. */
    public synchronized boolean sendBroadcast(Intent intent) {
        boolean matched = false;
        for (Map.Entry<BroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet()) {
            for (IntentFilter filter : entry.getValue()) {
                // Only the action is compared; AndroidX matches the whole filter, with data, type
                // and categories.
                if (filter.matchAction(intent.getAction())) {
                    BroadcastReceiver receiver = entry.getKey();
                    handler.post(() -> receiver.onReceive(context, intent));
                    matched = true;
                    break;
                }
            }
        }
        return matched;
    }
}
