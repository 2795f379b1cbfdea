/*
 * Runnable work for the table screen, sharing one class and choosing its behaviour by mode. Mode 0
 * re-posts itself on the fragment's handler every 1000 ms. On a run where tickInterval exceeds
 * lastUpdate and an email is stored, it builds a JsonRequest to "/generate2", registers the
 * builder's finished listener with the request queue and queues the request. The scroll modes
 * touch only the fragment's binding.
 */
package app.home.handlers;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.RequestQueue;
import com.android.volley.SuccessListener;

import android.widget.ScrollView;

import app.dialog.SettingStore;
import app.network.HttpClientHolder;
import app.network.JsonRequest;
import app.network.RequestErrorListener;
import app.network.RequestFinishedCallback;
import app.notify.AppConfig;
import core.Holder;
import app.session.SessionUtil;

import com.galnerex.baccarat.live.ui.home.TableFragment;

import java.util.TreeMap;

/**
 * Runnable for the table screen. Mode 0 is a repeating poll. Modes 1 to 4 scroll the matching
 * scroll view to its right edge, and any other mode scrolls scroll5.
 */
public final class TableScrollTask implements Runnable {
  public final int mode;
  public final TableFragment fragment;

  public TableScrollTask(TableFragment tableFragment, int mode) {
    this.mode = mode;
    this.fragment = tableFragment;
  }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TableFragment tableFragment = this.fragment;

                // An invalid session only updates statusText; the poll continues and can still
                // send a request.
                if (!SessionUtil.isSessionValid()) {
                    tableFragment.binding.statusText.setText(2131951971);
                }

                // lastUpdate is set to the current time in milliseconds just below, so a later
                // request needs tickInterval to exceed that timestamp; with no stored email no
                // request is made and lastUpdate stays unchanged.
                if (tableFragment.tickInterval > tableFragment.lastUpdate) {
                    TreeMap query = new TreeMap();
                    String location = SettingStore.getSettingOrDefault("email", (String) null);
                    if (location != null) {
                        tableFragment.lastUpdate = System.currentTimeMillis();
                        query.put("email", location);
                        Holder requestBuilder = HttpClientHolder.instance.newRequest();
                        requestBuilder.callback = tableFragment.listener;
                        String url = AppConfig.mobileUrl.concat("/generate2");
                        // Building the JsonRequest here from the builder's listeners lets this
                        // path turn caching off and set its own retry policy before queuing.
                        JsonRequest request = new JsonRequest(url, (SuccessListener) requestBuilder.responseListener, (RequestErrorListener) requestBuilder.errorListener, query);
                        request.shouldCache = false;
                        // With Volley's single-argument constructor, 30000 is the initial timeout
                        // in milliseconds, with the default retry count and backoff.
                        request.retryPolicy = new DefaultRetryPolicy(30000);
                        RequestQueue queue = (RequestQueue) requestBuilder.requestQueue;
                        RequestFinishedCallback finishedCallback = (RequestFinishedCallback) requestBuilder.finishedListener;
                        // finishedListeners is shared with the queue, so the listener is added
                        // while holding its lock.
                        synchronized (queue.finishedListeners) {
                            queue.finishedListeners.add(finishedCallback);
                        }
                        ((RequestQueue) requestBuilder.requestQueue).add(request);
                    }
                }
                // Re-posted on every run, even when no request was sent, so polling repeats each
                // second until the task is removed from the handler.
                tableFragment.handler.postDelayed(this, 1000L);
                return;

            case 1:
                tableFragment = this.fragment;
                tableFragment.binding.scroll1.fullScroll(ScrollView.FOCUS_RIGHT);
                return;

            case 2:
                tableFragment = this.fragment;
                tableFragment.binding.scroll2.fullScroll(ScrollView.FOCUS_RIGHT);
                return;

            case 3:
                tableFragment = this.fragment;
                tableFragment.binding.scroll3.fullScroll(ScrollView.FOCUS_RIGHT);
                return;

            case 4:
                tableFragment = this.fragment;
                tableFragment.binding.scroll4.fullScroll(ScrollView.FOCUS_RIGHT);
                return;

            default:
                tableFragment = this.fragment;
                tableFragment.binding.scroll5.fullScroll(ScrollView.FOCUS_RIGHT);
                return;
        }
    }
}
