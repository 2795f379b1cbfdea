// Stand-in for Volley's RequestQueue: performs each request's HTTP call on a worker thread and hands the result to the delivery.
package com.android.volley;

import app.network.RequestFinishedCallback;
import app.support.TaggedWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestQueue {
    /** The finished listeners; lock on it to change it. */
    public final List<RequestFinishedCallback> finishedListeners = new ArrayList<>();
    public final TaggedWrapper delivery;
    /**
     * One daemon thread runs each request in turn, with no cache lookup and no start() call
     * needed, unlike Volley, whose queue must be started and spreads requests over a cache
     * dispatcher and four network dispatchers.
     */
    private final ExecutorService network = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "request-queue");
        thread.setDaemon(true);
        return thread;
    });

    public RequestQueue(TaggedWrapper delivery) {
        this.delivery = delivery;
    }

    /** Queues the request. */
    public Request add(Request request) {
        request.queue = this;
        request.addMarker("add-to-queue");
        network.execute(() -> delivery.dispatchResponse(request, perform(request), null));
        return request;
    }

    private static Response perform(Request request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            // The timeout is used for a single attempt, with no retry, whereas Volley's default
            // policy retries once after a timeout.
            int timeout = request.retryPolicy == null ? 2500 : request.retryPolicy.a;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(request.shouldCache);
            // The request is always a form POST, whereas Volley uses the request's own method and
            // body.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(formBody(request.getParams()).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                return new Response(null, new VolleyError("HTTP " + status + " " + connection.getResponseMessage()));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return new Response(body.toString(StandardCharsets.UTF_8), null);
            }
        } catch (IOException | RuntimeException e) {
            return new Response(null, new VolleyError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String formBody(Map<String, ?> params) {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
            }
        }
        return body.toString();
    }

    /** Tells every finished listener that the request is done. */
    public void finish(Request request) {
        List<RequestFinishedCallback> listeners;
        synchronized (finishedListeners) {
            listeners = new ArrayList<>(finishedListeners);
        }
        for (RequestFinishedCallback listener : listeners) {
            listener.onRequestFinished(request);
        }
    }
}
