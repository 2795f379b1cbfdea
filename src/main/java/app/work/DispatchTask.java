/*
 * Packs many unrelated small jobs into one Runnable: the int kind picks a branch of run(), and the
 * three final Object fields hold that branch's inputs, cast to whatever types the branch expects.
 * A task is built once and then handed to a handler, executor or view. run() reads the fields but
 * never writes them, so the same task can be posted again, as the default branch does with itself.
 * Case 2 chains into case 1 by posting a fresh task to a Handler. Branches cover font callbacks, a
 * work processor hand-off, Volley response delivery, chart script calls, a messenger IPC send,
 * lifecycle callback replay, analytics calls and an app bar fling step.
 */
package app.work;

import com.google.android.gms.common.api.internal.LifecycleFragmentImpl;
import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;

import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;

import Q1.A1_2;
import Q1.B1_2;
import Q1.L_2;
import Q1.N_2;
import Q1.R0_2;
import Q1.W_2;
import Q1.X_2;
import Q1.a0_2;
import Q1.d0_2;
import Q1.g0_2;
import Q1.k0_2;
import Q1.s1_2;
import Q1.s_2;
import analytics.ConsentPurpose;
import Q1.t_2;
import Q1.v1_2;
import Q1.x0_2;
import Q1.x1_2;

import com.android.volley.SuccessListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import api.JsonResponseListener;
import app.network.ResponseListener;
import app.support.TaggedWrapper;

import com.galnerex.baccarat.live.ui.home.TableFragment;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import com.android.volley.Request;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.ServiceHelpers;
import com.google.android.gms.common.internal.ContextHolder;
import com.google.android.gms.common.internal.BaseBinderProxy;
import collection.ValueTriple;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.CloudMessagingExecutors;
import com.google.android.gms.cloudmessaging.LatchCompletionListener;
import com.google.android.gms.cloudmessaging.MessengerRequest;
import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import androidx.core.util.Consumer;
import androidx.core.content.res.FontCallback;
import com.google.android.material.appbar.HeaderBehavior;

/**
 * Runnable whose work is selected by {@code kind}; the three objects carry that work's inputs.
 */
public final class DispatchTask implements Runnable {
    /**
     * The three inputs mean different things for each kind. Each branch of run() casts them to the
     * types it needs, so a task built with the wrong types fails with ClassCastException when it
     * runs, not when it is constructed.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    /**
     * Selects the branch of run(). Values 0 to 18 have their own case, and any other value falls
     * to the default branch.
     */
    public final int kind;

    /**
     * Always builds a kind 3 task: the processor becomes target, the token payload and the triple
     * extra, matching the casts in case 3.
     */
    public DispatchTask(Processor processor, StartStopToken workSpec, ValueTriple runtimeExtras) {
        kind = 3;
        this.target = processor;
        this.payload = workSpec;
        this.extra = runtimeExtras;
    }

    /**
     * The argument order differs from the field order: extra comes first, then target and payload.
     */
    public DispatchTask(Object extra, Object target, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes target, payload and extra in field order. The fifth argument is ignored and only tells
     * this overload apart from the four-argument one.
     */
    public DispatchTask(Object target, Object payload, Object extra, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // target wraps the callback in its value field, and payload must be a Typeface. A
                // null value makes the task do nothing.
                FontCallback callback = (FontCallback) ((TaggedWrapper) target).value;
                if (callback != null) {
                    callback.i((Typeface) payload);
                }
                break;
            }
            case 1: {
                ((Consumer) target).a(payload);
                break;
            }
            case 2: {
                // If call() throws, the exception is dropped and null is posted as the result. The
                // four-argument constructor takes extra first, so the posted kind-1 task has the
                // Consumer as target and the result as payload. Case 1 then hands the result to it on
                // the handler's thread.
                Object call = null;
                try {
                    // target must be a Callable, payload the Consumer that receives its result,
                    // and extra the Handler that runs the delivery.
                    call = ((Callable<?>)this.target).call();
                } catch (Exception unused) {
                }
                ((Handler)this.extra).post(new DispatchTask(this, (Consumer) this.payload, call, 1));
                break;
            }
            case 3: {
                ((Processor) this.target).g((StartStopToken) this.payload, (ValueTriple) this.extra);
                break;
            }
            case 4: {
                // Delivers the parsed result or the error to the request's listener.
                Request request = (Request) this.target;
                synchronized (request.errorListenerLock) {
                }
                // payload is the Response for target; extra is an optional Runnable that runs once
                // delivery is done.
                Response response = (Response) this.payload;
                // A null error marks success. The success listener is read under listenerLock and
                // the error listener under errorListenerLock. If either listener is null, that
                // outcome is dropped without notice.
                if (response.error == null) {
                    String str = (String) response.result;
                    JSONObject json = null;
                    SuccessListener listener;
                    synchronized (request.listenerLock) {
                        listener = request.listener;
                    }
                    if (listener != null) {
                        JsonResponseListener responseListener = (JsonResponseListener) listener;
                        switch (responseListener.kind) {
                            case 0: {
                                ((ResponseListener) responseListener.owner.callback).onResponse((JSONObject) (Object) str);
                                break;
                            }
                            // For any listener kind other than 0, the raw string is parsed as JSON
                            // before onResponse gets it.
                            default: {
                                // A null or malformed string only prints a stack trace here, and
                                // onResponse is still called, with null.
                                try {
                                    json = new JSONObject(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((ResponseListener) responseListener.owner.callback).onResponse(json);
                                break;
                            }
                        }
                    }
                } else {
                    VolleyError error = response.error;
                    JsonResponseListener errorListener;
                    synchronized (request.errorListenerLock) {
                        errorListener = request.errorListener;
                    }
                    if (errorListener != null) {
                        // The error's stack trace is printed before onError, and only when an
                        // error listener is set.
                        error.printStackTrace();
                        ((ResponseListener) errorListener.owner.callback).onError(error);
                    }
                }
                // This runs after both the success and error paths. The tag is
                // "intermediate-response" when intermediate is set, otherwise "done".
                boolean intermediate = response.intermediate;
                if (intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // Runs last, after the listener call and the marker or finish step; a null extra
                // skips it.
                Runnable runnable = (Runnable) this.extra;
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
            case 5: {
                StringBuffer stringBuffer = (StringBuffer) this.target;
                String str = (String) this.payload;
                ((TableFragment) this.extra).binding.chartView.loadUrl("javascript:showChartMartinIndex("
                        + JSONObject.quote(stringBuffer.toString()) + ", " + JSONObject.quote(str) + ")");
                break;
            }
            case 6: {
                CountDownLatch latch = (CountDownLatch) this.extra;
                CloudMessage message = (CloudMessage) this.payload;
                Intent intent = message.intent;
                // The id is read from google.message_id first, with message_id as a fallback; the
                // same lookup repeats below to fill the bundle.
                String stringExtra = intent.getStringExtra("google.message_id");
                if (stringExtra == null) {
                    stringExtra = intent.getStringExtra("message_id");
                }
                Task task;
                // Without an id, no request is sent. The task comes from ServiceHelpers.t(null)
                // instead, and the latch listener is still attached to it below.
                if (TextUtils.isEmpty(stringExtra)) {
                    task = ServiceHelpers.t(null);
                } else {
                    Bundle bundle = new Bundle();
                    String stringExtra2 = message.intent.getStringExtra("google.message_id");
                    if (stringExtra2 == null) {
                        stringExtra2 = message.intent.getStringExtra("message_id");
                    }
                    bundle.putString("google.message_id", stringExtra2);
                    Integer num = null;
                    // hasExtra guards the read, so the default 0 is never stored; without the
                    // extra, the bundle has no product id at all.
                    if (message.intent.hasExtra("google.product_id")) {
                        num = Integer.valueOf(message.intent.getIntExtra("google.product_id", 0));
                    }
                    if (num != null) {
                        bundle.putInt("google.product_id", num.intValue());
                    }
                    // target must be a Context, used only to get the shared MessengerIpcClient.
                    Context context = (Context) this.target;
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerIpcClient rpc = MessengerIpcClient.getInstance(context);
                    int id = 0;
                    // The counter is read and bumped under the rpc lock, so two calls here cannot
                    // take the same id. For example, at nextId 7 this request uses 7 and leaves 8.
                    synchronized (rpc) {
                        id = rpc.nextId;
                        rpc.nextId = id + 1;
                    }
                    task = rpc.send(new MessengerRequest(id, 2, bundle, 0));
                }
                // Both branches reach this line, so the latch listener is attached whether or not
                // a request was sent.
                task.addOnCompleteListener(CloudMessagingExecutors.DIRECT, new LatchCompletionListener(latch));
                break;
            }
            case 7: {
                LifecycleFragmentImpl lifecycleFragmentImpl = (LifecycleFragmentImpl) this.extra;
                // The higher the fragment's i, the more callbacks run, in the fixed order c, f, d,
                // g. For example, i = 3 runs c, f and d but not g, and i = 0 runs none. payload is
                // the key of the saved bundle passed to c, which gets null when j is null or holds
                // nothing under that key.
                if (lifecycleFragmentImpl.i > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                    Bundle bundle2 = lifecycleFragmentImpl.j;
                    lifecycleCallback.c(bundle2 != null ? bundle2.getBundle((String) this.payload) : null);
                }
                if (((LifecycleFragmentImpl) this.extra).i >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((LifecycleFragmentImpl) this.extra).i >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((LifecycleFragmentImpl) this.extra).i >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((LifecycleFragmentImpl) this.extra).i >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    break;
                }
                break;
            }
            case 8: {
                SupportLifecycleFragmentImpl supportLifecycleFragmentImpl = (SupportLifecycleFragmentImpl) this.extra;
                // Same ladder as case 7, with e0 and f0 in place of i and j; for example, e0 = 1
                // runs only c, with the bundle from f0.
                if (supportLifecycleFragmentImpl.e0 > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                    Bundle savedState = supportLifecycleFragmentImpl.f0;
                    lifecycleCallback.c(savedState != null ? savedState.getBundle((String) this.payload) : null);
                }
                if (((SupportLifecycleFragmentImpl) this.extra).e0 >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((SupportLifecycleFragmentImpl) this.extra).e0 >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((SupportLifecycleFragmentImpl) this.extra).e0 >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((SupportLifecycleFragmentImpl) this.extra).e0 >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    break;
                }
                break;
            }
            case 9: {
                // extra supplies the client and the package name; target is the referrer service,
                // which may be null.
                X_2 referrerRequest = (X_2) this.extra;
                W_2 client = referrerRequest.i;
                String packageName = referrerRequest.h;
                I_2 referrerService = (I_2) this.target;
                g0_2 analytics = client.a;
                d0_2 scheduler = analytics.q;
                g0_2.i(scheduler);
                scheduler.m();
                Q1.I_2 logger = analytics.p;
                if (referrerService != null) {
                    // The package name travels in a Bundle under package_name. It is written into
                    // the request parcel and sent through the binder proxy, and the reply is read
                    // back as a Bundle and then recycled.
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("package_name", packageName);
                    try {
                        BaseBinderProxy stub = (K_2) referrerService;
                        Parcel data = stub.d();
                        G_2.c(data, bundle3);
                        Parcel reply = stub.C(data, 1);
                        Bundle result = (Bundle) G_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (result == null) {
                            g0_2.i(logger);
                            logger.m.b("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e2) {
                        g0_2.i(logger);
                        String message = e2.getMessage();
                        logger.m.c("Exception occurred while retrieving the Install Referrer", message);
                    }
                } else {
                    g0_2.i(logger);
                    logger.p.b("Attempting to use Install Referrer Service while it is not initialized");
                }
                d0_2 scheduler2 = client.a.q;
                g0_2.i(scheduler2);
                scheduler2.m();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 10: {
                // Validates the default event parameters and stores them for the app id.
                k0_2 service = (k0_2) this.target;
                String str3 = (String) this.payload;
                Bundle bundle5 = (Bundle) this.extra;
                // target is the service, payload the app id and extra the parameter Bundle, which
                // may be null or empty.
                Q1.i_2 store = service.a.j;
                s1_2.p(store);
                store.m();
                store.q();
                g0_2 analytics = (g0_2) store.h;
                ServiceHelpers.i(str3);
                ServiceHelpers.i("dep");
                TextUtils.isEmpty("");
                s_2 params;
                if (bundle5 != null && !bundle5.isEmpty()) {
                    Bundle copy = new Bundle(bundle5);
                    Iterator<String> it = copy.keySet().iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (next == null) {
                            Q1.I_2 logger = analytics.p;
                            g0_2.i(logger);
                            logger.m.b("Param name can't be null");
                        } else {
                            A1_2 validator = analytics.s;
                            g0_2.h(validator);
                            Object value = validator.f0(next, copy.get(next));
                            if (value != null) {
                                A1_2 validator2 = analytics.s;
                                g0_2.h(validator2);
                                validator2.I(copy, next, value);
                                // continue skips the removal below, so only this path keeps the
                                // key.
                                continue;
                            }
                            Q1.I_2 logger = analytics.p;
                            g0_2.i(logger);
                            String displayName = analytics.t.f(next);
                            logger.p.c("Param value can't be null", displayName);
                        }
                        it.remove();
                    }
                    params = new s_2(copy);
                } else {
                    params = new s_2(new Bundle());
                }
                // Each kept parameter becomes a named entry on the builder, and the built
                // message's bytes are what gets stored.
                v1_2 utils = store.n();
                f1_2 builder = g1_2.E();
                builder.d();
                g1_2.B(0L, (g1_2) builder.l);
                BaseBundle paramValues = params.k;
                for (String key : paramValues.keySet()) {
                    j1_2 param = k1_2.F();
                    param.g(key);
                    Object value = paramValues.get(key);
                    ServiceHelpers.n(value);
                    utils.M(param, value);
                    builder.f(param);
                }
                byte[] bytes = ((g1_2) builder.b()).c();
                Q1.I_2 logger = store.c();
                String loggedAppId = store.j().c(str3);
                // Only the byte count is logged, not the parameter values.
                logger.u.a(loggedAppId, Integer.valueOf(bytes.length), "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", str3);
                contentValues.put("parameters", bytes);
                try {
                    SQLiteDatabase database = store.t();
                    // The row pairs the app id with the serialized bytes. insertWithOnConflict
                    // returns -1 on failure, which is logged; a thrown SQLiteException is caught
                    // and logged below, so neither reaches the caller.
                    if (database.insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        Q1.I_2 failureLogger = store.c();
                        failureLogger.m.c("Failed to insert default event parameters (got -1). appId", Q1.I_2.q(str3));
                    }
                } catch (SQLiteException e4) {
                    Q1.I_2 errorLogger = store.c();
                    N_2 loggedId = Q1.I_2.q(str3);
                    errorLogger.m.a(loggedId, e4, "Error storing default event parameters. appId");
                }
                break;
            }
            case 11: {
                k0_2 service = (k0_2) this.extra;
                // Z is called on the service's a before either branch. A null from the target's
                // m.d() sends the target and app to m; any other value sends them to I.
                service.a.Z();
                if (((Q1.d_2) this.target).m.d() == null) {
                    k0_2 service2 = (k0_2) this.extra;
                    service2.a.m((Q1.d_2) this.target, (B1_2) this.payload);
                    break;
                } else {
                    k0_2 service3 = (k0_2) this.extra;
                    service3.a.I((Q1.d_2) this.target, (B1_2) this.payload);
                    break;
                }
            }
            case 12: {
                // Logs the event, passing it through the app's EES engine when one is configured.
                t_2 event = (t_2) this.target;
                k0_2 service = (k0_2) this.extra;
                service.getClass();
                // A _cmp event whose _cis parameter is referrer broadcast or referrer API is
                // logged as filtered and replaced by a _cmpx event with the same parameters and
                // the same other two fields. Anything else passes unchanged, including an event
                // with no or empty parameters.
                if ("_cmp".equals(event.k)) {
                    s_2 eventParams = event.l;
                    if (eventParams != null) {
                        BaseBundle paramValues = eventParams.k;
                        if (paramValues.size() != 0) {
                            String source = paramValues.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                service.a.c().s.c("Event has been filtered ", event.toString());
                                event = new t_2("_cmpx", event.l, event.m, event.n);
                            }
                        }
                    }
                }
                String eventName = event.k;
                k0_2 service2 = (k0_2) this.extra;
                B1_2 app = (B1_2) this.payload;
                s1_2 analytics = service2.a;
                a0_2 configs = analytics.h;
                v1_2 utils = analytics.n;
                s1_2.p(configs);
                String appId = app.k;
                com.google.android.gms.internal.measurement.w_2 engine = null;
                // The engine is looked up only when the app id is non-empty and its config exists
                // with a nonzero r(). Otherwise, or when no engine is loaded, the event goes
                // straight to G below.
                if (!TextUtils.isEmpty(appId)) {
                    Q0_2 config = (Q0_2) configs.o.getOrDefault(appId, null);
                    if (config != null && config.r() != 0) {
                        L_2 debugLog = analytics.c().u;
                        String configAppId = app.k;
                        debugLog.c("EES config found for", configAppId);
                        a0_2 configs2 = analytics.h;
                        s1_2.p(configs2);
                        if (!TextUtils.isEmpty(configAppId)) {
                            engine = (com.google.android.gms.internal.measurement.w_2) configs2.q.b(configAppId);
                        }
                        if (engine != null) {
                            boolean applied = false;
                            try {
                                s1_2.p(utils);
                                // The event name is mapped through the x0_2 tables before it
                                // reaches the engine; a null mapping keeps the original name.
                                HashMap eventParams = v1_2.G(event.l.f(), true);
                                String mappedName = ServiceHelpers.Z(eventName, x0_2.c, x0_2.a);
                                applied = engine.b(new c_2(mappedName == null ? eventName : mappedName, event.n, eventParams));
                            } catch (J_2 unused2) {
                                analytics.c().m.a(app.l, eventName, "EES error. appId, eventName");
                            }
                            // An engine error leaves applied false, so the original event is still
                            // logged once through G rather than lost.
                            if (!applied) {
                                analytics.c().u.c("EES was not applied to event", eventName);
                                service2.G(event, app);
                                return;
                            }
                            ValueTriple state = engine.c;
                            // When the engine's j differs from its i, the event rebuilt from j is
                            // logged in place of the original; otherwise the original goes through
                            // G unchanged.
                            boolean edited = !((c_2) state.j).equals((c_2) state.i);
                            ValueTriple state2 = engine.c;
                            if (edited) {
                                analytics.c().u.c("EES edited event", eventName);
                                s1_2.p(utils);
                                service2.G(v1_2.v((c_2) state2.j), app);
                            } else {
                                service2.G(event, app);
                            }
                            // Each event in the engine's k_3 list is also logged through G, after
                            // the main event. An applied run therefore logs one main event plus
                            // one per created event.
                            if (!((List) engine.c.k_3).isEmpty()) {
                                for (c_2 created : (List<c_2>) state2.k_3) {
                                    String createdName = created.a;
                                    analytics.c().u.c("EES logging created event", createdName);
                                    s1_2.p(utils);
                                    service2.G(v1_2.v(created), app);
                                }
                            }
                            return;
                        }
                        analytics.c().u.c("EES not loaded for", configAppId);
                    }
                }
                // Reached without an applied engine, so the event, possibly renamed to _cmpx
                // above, is logged once.
                service2.G(event, app);
                break;
            }
            case 13: {
                k0_2 service = (k0_2) this.extra;
                // Z on the service's a runs before the target event and payload string are passed
                // to o.
                service.a.Z();
                k0_2 service2 = (k0_2) this.extra;
                service2.a.o((t_2) this.target, (String) this.payload);
                break;
            }
            case 14: {
                k0_2 service = (k0_2) this.extra;
                service.a.Z();
                // After Z, a null from the target's d() sends its l field and the app to x; any
                // other value sends the target itself to q.
                if (((x1_2) this.target).d() == null) {
                    k0_2 service2 = (k0_2) this.extra;
                    service2.a.x(((x1_2) this.target).l, (B1_2) this.payload);
                    break;
                } else {
                    k0_2 service3 = (k0_2) this.extra;
                    service3.a.q((x1_2) this.target, (B1_2) this.payload);
                    break;
                }
            }
            case 15: {
                // instanceId stays null on a consent denial, a missing service or a
                // RemoteException. The finally block hands whatever it holds, together with
                // payload, to P, so P is called on every path, with null in those cases.
                String instanceId = null;
                try {
                    // Asks the remote service for an id only when analytics storage consent is
                    // granted; a denial clears the stored id in both places instead.
                    if (((R0_2) this.extra).k().y().i(ConsentPurpose.ANALYTICS_STORAGE)) {
                        Q1.D_2 remoteService = ((R0_2) this.extra).k;
                        if (remoteService == null) {
                            ((R0_2) this.extra).c().m.b("Failed to get app instance id");
                        } else {
                            ServiceHelpers.n((B1_2) this.target);
                            instanceId = remoteService.B((B1_2) this.target);
                            // A non-null id is stored in both places, and H is called even when
                            // the id is null.
                            if (instanceId != null) {
                                ((R0_2) this.extra).p().F(instanceId);
                                ((R0_2) this.extra).k().o.g(instanceId);
                            }
                            ((R0_2) this.extra).H();
                        }
                    } else {
                        ((R0_2) this.extra).c().r.b("Analytics storage consent denied; will not get app instance id");
                        ((R0_2) this.extra).p().F(null);
                        ((R0_2) this.extra).k().o.g(null);
                    }
                } catch (RemoteException e5) {
                    ((R0_2) this.extra).c().m.c("Failed to get app instance id", e5);
                } finally {
                    ((R0_2) this.extra).l().P(instanceId, (com.google.android.gms.internal.measurement.W_2) this.payload);
                }
                break;
            }
            case 16: {
                AtomicReference reference = (AtomicReference) this.target;
                // notify in the finally block is legal only while this monitor is held, so the
                // whole lookup runs inside it.
                synchronized (reference) {
                    try {
                        if (((R0_2) this.extra).k().y().i(ConsentPurpose.ANALYTICS_STORAGE)) {
                            Q1.D_2 remoteService = ((R0_2) this.extra).k;
                            if (remoteService == null) {
                                ((R0_2) this.extra).c().m.b("Failed to get app instance id");
                            } else {
                                ServiceHelpers.n((B1_2) this.payload);
                                // Here the id goes to the reference instead of a callback. A
                                // missing service or a RemoteException leaves the reference
                                // unchanged, and a consent denial sets it to null.
                                reference.set(remoteService.B((B1_2) this.payload));
                                String instanceId = (String) reference.get();
                                if (instanceId != null) {
                                    ((R0_2) this.extra).p().F(instanceId);
                                    ((R0_2) this.extra).k().o.g(instanceId);
                                }
                                ((R0_2) this.extra).H();
                            }
                        } else {
                            ((R0_2) this.extra).c().r.b("Analytics storage consent denied; will not get app instance id");
                            ((R0_2) this.extra).p().F(null);
                            ((R0_2) this.extra).k().o.g(null);
                            reference.set(null);
                        }
                    } catch (RemoteException e) {
                        ((R0_2) this.extra).c().m.c("Failed to get app instance id", e);
                    } finally {
                        // Wakes the thread waiting for the id on this reference.
                        reference.notify();
                    }
                }
                break;
            }
            case 17: {
                R0_2 client = (R0_2) this.extra;
                Q1.D_2 remoteService = client.k;
                // A null service or a RemoteException is only logged; the bundle in payload is
                // then not sent, and no error reaches the caller.
                if (remoteService == null) {
                    client.c().m.b("Failed to send default event parameters to service");
                } else {
                    try {
                        ServiceHelpers.n((B1_2) this.target);
                        remoteService.c_3((Bundle) this.payload, (B1_2) this.target);
                    } catch (RemoteException e6) {
                        ((R0_2) this.extra).c().m.c("Failed to send default event parameters to service", e6);
                    }
                }
                break;
            }
            case 18: {
                ((ContextHolder) this.target).getClass();
                // target holds the ContextHolder, payload the logger, and extra the JobParameters
                // passed on to b.
                Q1.I_2 logger = (Q1.I_2) this.payload;
                logger.u.b("AppMeasurementJobService processed last upload request.");
                ((Q1.f1_2) ((ContextHolder) this.target).a).b((JobParameters) this.extra);
                break;
            }
            default: {
                // Runs one fling step: payload is the view, target the CoordinatorLayout and extra
                // the behavior whose k is polled. A null view or a null k ends the task at once.
                if (this.payload != null && ((HeaderBehavior) this.extra).k != null) {
                    // While k.computeScrollOffset() returns true, the offset is moved to
                    // k.getCurrY() and this same task is reposted for the next animation frame, so
                    // the loop ends only when it returns false.
                    if (((HeaderBehavior) this.extra).k.computeScrollOffset()) {
                        HeaderBehavior behavior = (HeaderBehavior) this.extra;
                        behavior.A((CoordinatorLayout) this.target, (View) this.payload, behavior.k.getCurrY());
                        ((View) this.payload).postOnAnimation(this);
                    } else {
                        HeaderBehavior behavior = (HeaderBehavior) this.extra;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                        View view = (View) this.payload;
                        // On the last step, the behavior must be an AppBarLayout.BaseBehavior and
                        // the view an AppBarLayout. G runs first, and e with the value from f and
                        // D runs only when the layout's r is set.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                        baseBehavior.getClass();
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.G(coordinatorLayout, appBarLayout);
                        if (appBarLayout.r) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                        }
                    }
                    break;
                } else {
                    return;
                }
            }
        }
    }
}
