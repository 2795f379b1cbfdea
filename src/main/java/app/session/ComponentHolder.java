/*
 * Holds one target object in value, plus a kind tag, and implements many listener and writer
 * interfaces by casting value to whatever type each method expects, so each method must only be
 * called on a holder built around a matching object. The kind tag picks branches in
 * getSerializedSize, onResponse, onError, onApplyWindowInsets and toString. Consent strings are
 * parsed into an EnumMap of purpose to status by the factories, and toString writes that map back
 * for kind 12. The session methods drive an analytics runtime, where checkSession and
 * checkForegroundSession decide when startSession records a new session id and its events.
 */
package app.session;

import viewsupport.InsetsImpl;
import viewsupport.WindowInsetsData;
import viewsupport.ViewSupport;
import viewsupport.InsetsListener;

import accessibility.ViewCommand;

import analytics.ConsentHost;
import analytics.AnalyticsLogger;
import analytics.LogChannel;
import analytics.SessionPrefs;
import analytics.ServiceContext;
import analytics.EventHost;
import analytics.ConsentSwitchMap;
import analytics.AnalyticsRuntime;
import analytics.ConsentGate;
import analytics.ConsentPurpose;
import analytics.ConsentStatusFactory;
import analytics.ConsentValue;
import analytics.EventListener;
import analytics.ConsentStatus;
import analytics.FlagNames;

import com.android.volley.VolleyError;

import android.app.ActivityManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.galnerex.casino.ui.SettingsFragment;
import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.measurement.T4;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.q2_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

import app.purchase.ui.AcknowledgeHandler;
import app.purchase.ui.SubscriptionFragment;

import app.network.ResponseListener;

import client.ErrorListener;
import client.ResultListener;
import client.ServiceClient;
import client.StateListener;

import collection.CompactMap;

import config.ComponentConfig;

import connection.ConnectionHandler;
import connection.FailureHandler;

import graphics.InsetValues;

import inject.ModuleProvider;
import inject.ValueFactory;

import levels.LogLevel;

import providers.Memoizer;
import providers.ValueSource;

import resources.Resource;

import result.Event;

import selection.ItemSelectionListener;

import time.WallClock;

import wiring.CompositeProvider;

import menu.MenuListener;
import menu.MenuItemData;

import navigation.NavigationPresenter;
import navigation.NavigationHost;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import graph.ComponentGraph;

import org.json.JSONObject;

import prefs.PreferenceReader;
import com.galnerex.casino.R;

/**
 * Each interface method trusts that value holds its own target type; a mismatched holder fails
 * with ClassCastException at the first cast.
 */
public final class ComponentHolder implements ResponseListener, AcknowledgePurchaseResponseListener, StateListener, ErrorListener, ResultListener, EventListener, InsetsListener, ViewCommand, Resource, MenuListener {
    /**
     * Set by the constructors. It is null for the no-argument constructor and for every kind
     * except 12 built through the int-only constructor.
     */
    public Object value;
    /**
     * Branch selector read by the switch-based methods; the values are assigned by the
     * constructors and factories and are compared as they stand.
     */
    public int kind;

    /**
     * Leaves value null, so only methods that do not touch value are usable on this holder.
     */
    public ComponentHolder() {
        this.kind = 27;
    }

    /**
     * Accepts exactly one character; the result always has kind 13. A null, empty or longer string
     * such as "ab" yields ConsentValue.UNINITIALIZED.
     */
    public static ComponentHolder fromFlag(final String flag) {
        ConsentValue consentValue;
        // TextUtils.isEmpty is true for null as well as "", so charAt(0) is only reached on a
        // one-character string.
        if (!TextUtils.isEmpty((CharSequence)flag) && flag.length() <= 1) {
            consentValue = ConsentStatusFactory.fromCode(flag.charAt(0));
        }
        else {
            consentValue = ConsentValue.UNINITIALIZED;
        }
        return new ComponentHolder(13, consentValue);
    }

    /**
     * Reads a version marker followed by one status character per ConsentPurpose, in enum order.
     * For N purposes the string needs at least N+1 characters and must start with '1'. Characters
     * after position N are ignored.
     */
    public static ComponentHolder fromConsentString(final String consent) {
        final EnumMap enumMap = new EnumMap(ConsentPurpose.class);
        // Any other input, such as one starting with '0' or one too short, falls through to an
        // empty kind-12 map.
        if (consent.length() > ConsentPurpose.values().length && consent.charAt(0) == '1') {
            int index = 1;
            final ConsentPurpose[] values = ConsentPurpose.values();
            for (int length = values.length, i = 0; i < length; ++i) {
                final ConsentPurpose consentPurpose = values[i];
                final int nextIndex = index + 1;
                final char symbol = consent.charAt(index);
                final ConsentStatus[] statuses = ConsentStatus.values();
                int statusCount;
                int j = 0;
                int found;
                // Linear search over ConsentStatus values; the first status whose code equals the
                // character wins. If none matches, found stays -1.
                while (true) {
                    statusCount = statuses.length;
                    found = -1;
                    if (j >= statusCount) {
                        break;
                    }
                    if (statuses[j].code == symbol) {
                        found = j;
                        break;
                    }
                    ++j;
                }
                ConsentStatus status;
                // An unrecognized character does not fail the parse; that purpose is stored as
                // UNSET.
                if (found >= 0) {
                    status = statuses[found];
                }
                else {
                    status = ConsentStatus.UNSET;
                }
                enumMap.put(consentPurpose, (Object)status);
                index = nextIndex;
            }
            return new ComponentHolder(enumMap);
        }
        // The int constructor creates an empty EnumMap for kind 12, so toString will report UNSET
        // for every purpose.
        return new ComponentHolder(12);
    }

    /**
     * Must run on the runtime's expected thread, since checkThread runs first. The expiry test
     * uses the incoming timestamp before lastSessionTime is overwritten with it.
     */
    public final void checkSession(final boolean flag, final long timestamp) {
        ((AnalyticsRuntime)this.value).checkThread();
        ((AnalyticsRuntime)this.value).ensureInitialized();
        // On expiry, the pending flag is raised first. That flag, not the expiry result itself, is
        // what triggers startSession below.
        if (((AnalyticsRuntime)this.value).getPrefs().isSessionExpired(timestamp)) {
            ((AnalyticsRuntime)this.value).getPrefs().newSessionPending.setFlag(true);
            T4.a();
            if (((AnalyticsRuntime)this.value).getConfig().isFlagEnabled(null, FlagNames.newSessionFlag)) {
                ((AnalyticsRuntime)this.value).getTracker().onNewSession();
            }
        }
        ((AnalyticsRuntime)this.value).getPrefs().lastSessionTime.setLong(timestamp);
        // A pending flag left set by an earlier call, for example by checkForegroundSession when
        // the app was not in the foreground, also starts a session here.
        if (((AnalyticsRuntime)this.value).getPrefs().newSessionPending.getFlag()) {
            this.startSession(timestamp);
        }
    }

    /**
     * Uses wall-clock time instead of a caller-supplied timestamp and only starts a session
     * immediately when the process is in the foreground.
     */
    public final void checkForegroundSession() {
        ((AnalyticsRuntime)this.value).checkThread();
        final SessionPrefs prefs = ((AnalyticsRuntime)this.value).getPrefs();
        ((WallClock)((AnalyticsRuntime)this.value).getClock()).getClass();
        // The pending flag is set on expiry even when no session is started, so a later
        // checkSession will start one.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            ((AnalyticsRuntime)this.value).getPrefs().newSessionPending.setFlag(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Any other
            // importance leaves the session pending.
            if (runningAppProcessInfo.importance == 100) {
                ((AnalyticsRuntime)this.value).getLogger().verbose.log("Detected application was in foreground");
                ((WallClock)((AnalyticsRuntime)this.value).getClock()).getClass();
                this.startSession(System.currentTimeMillis());
            }
        }
    }

    public final void writeInt32(final int fieldNumber, final int fieldValue) {
        ((q2_2)this.value).C(fieldNumber, fieldValue);
    }

    public final void writeFixed64(final int fieldNumber, final long fieldValue) {
        ((q2_2)this.value).z(fieldNumber, fieldValue);
    }

    /**
     * The value computed by the message's a(schema) is passed to J before schema.g writes the
     * body. output.b is this holder, set by the q2_2 constructor, so nested fields come back
     * through these write methods.
     */
    public final void writeMessageField(final int fieldNumber, final o3_2 schema, final Object fieldValue) {
        final q2_2 output = (q2_2)this.value;
        final c3_2 message = (c3_2)fieldValue;
        output.I(fieldNumber, 2);
        output.J(((d2_2)message).a(schema));
        schema.g(message, output.b);
    }

    /**
     * Returns without writing anything when the consent gate is disabled, which also leaves
     * newSessionPending unchanged. Otherwise it stores the time, sets the _sid property, clears
     * the pending flag and logs "_s" at the given timestamp.
     */
    public final void startSession(final long timestamp) {
        ((AnalyticsRuntime)this.value).checkThread();
        if (!((ConsentGate)((AnalyticsRuntime)this.value).host).isEnabled()) {
            return;
        }
        ((AnalyticsRuntime)this.value).getPrefs().lastSessionTime.setLong(timestamp);
        ((WallClock)((AnalyticsRuntime)this.value).getClock()).getClass();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        ((AnalyticsRuntime)this.value).getLogger().verbose.logArg("Session started, time", elapsedRealtime);
        // The session id is the timestamp in whole seconds: 5500 ms gives 5, and the remainder is
        // dropped by integer division.
        final long sessionId = timestamp / 1000L;
        ((AnalyticsRuntime)this.value).getFrontend().setUserProperty("auto", "_sid", sessionId, timestamp);
        ((AnalyticsRuntime)this.value).getPrefs().sessionId.setLong(sessionId);
        ((AnalyticsRuntime)this.value).getPrefs().newSessionPending.setFlag(false);
        final Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((AnalyticsRuntime)this.value).getFrontend().logEventAt(timestamp, bundle, "auto", "_s");
        final String referrer = ((AnalyticsRuntime)this.value).getPrefs().referrer.getText();
        // "_ssr" is only logged when a stored referrer is non-empty. The "_s" event above has
        // already been logged either way.
        if (TextUtils.isEmpty((CharSequence)referrer)) {
            return;
        }
        final Bundle bundle2 = new Bundle();
        bundle2.putString("_ffr", referrer);
        ((AnalyticsRuntime)this.value).getFrontend().logEventAt(timestamp, bundle2, "auto", "_ssr");
    }

    public final void writeFixed32(final int fieldNumber, final int fieldValue) {
        ((q2_2)this.value).E(fieldNumber, fieldValue);
    }

    public final void writeRawLong(final int fieldNumber, final long fieldValue) {
        ((q2_2)this.value).z(fieldNumber, fieldValue);
    }

    public final void writeEnum(final int fieldNumber, final int fieldValue) {
        ((q2_2)this.value).C(fieldNumber, fieldValue);
    }

    /**
     * Forwards to F, the same call writeInt64 uses. Example: -1 becomes (-1 >> 63) ^ (-1 << 1) =
     * -1 ^ -2 = 1, and 1 becomes 0 ^ 2 = 2.
     */
    public final void writeSInt64(final int fieldNumber, final long fieldValue) {
        // ZigZag encoding
        ((q2_2)this.value).F(fieldNumber, (fieldValue >> 63 ^ fieldValue << 1L));
    }

    /**
     * Forwards to K, as writeUInt32 does. Example: -1 becomes -2 ^ -1 = 1, and 2 becomes 4 ^ 0 =
     * 4, so small negatives stay small.
     */
    public final void writeSInt32(final int fieldNumber, final int fieldValue) {
        // ZigZag encoding
        ((q2_2)this.value).K(fieldNumber, (fieldValue << 1 ^ fieldValue >> 31));
    }

    /**
     * Forwards to the same varint call as writeSInt64, without the ZigZag step.
     */
    public final void writeInt64(final int fieldNumber, final long fieldValue) {
        ((q2_2)this.value).F(fieldNumber, fieldValue);
    }

    public final void writeUInt32(final int fieldNumber, final int fieldValue) {
        ((q2_2)this.value).K(fieldNumber, fieldValue);
    }

    /**
     * A code of 0 asks the service client for its service with its own scopes. Any other code goes
     * to failureListener, and is silently dropped when that listener is null.
     */
    @Override
    public final void dispatchEvent(final Event event) {
        if (event.code == 0) {
            final ServiceClient serviceClient = (ServiceClient)this.value;
            serviceClient.requestService(null, serviceClient.getScopes());
            return;
        }
        final ResultListener listener = ((ServiceClient)this.value).failureListener;
        if (listener != null) {
            listener.onEventRecorded(event);
        }
    }

    /**
     * Kind 9, the output-wrapping holder, reports a fixed size of 1. Every other kind delegates to
     * the value's p().
     */
    public final int getSerializedSize() {
        switch (this.kind) {
            default: {
                return ((n2_2)this.value).p();
            }
            case 9: {
                return 1;
            }
        }
    }

    /**
     * Only acts when the pending purchase's a() contains "GPA". It pauses 1500 ms on the calling
     * thread, reports the purchase with the billing response code, and on a nonzero code pauses
     * another 3500 ms before sending message 1 to the owner's restoreHandler.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        try {
            // The same a() value is passed as the first argument to sendInAppPurchase. b() must be
            // a non-empty list, since its element 0 is read.
            if (!((AcknowledgeHandler)this.value).pendingPurchase.a().contains("GPA")) {
                return;
            }
            Thread.sleep(1500L);
            SubscriptionFragment.sendInAppPurchase(((AcknowledgeHandler)this.value).owner, ((AcknowledgeHandler)this.value).pendingPurchase.a(), ((AcknowledgeHandler)this.value).pendingPurchase.c(), ((AcknowledgeHandler)this.value).pendingPurchase.d(), ((AcknowledgeHandler)this.value).pendingPurchase.e(), (String)((AcknowledgeHandler)this.value).pendingPurchase.b().get(0), billingResult.a);
            if (billingResult.a != 0) {
                Thread.sleep(3500L);
                ((AcknowledgeHandler)this.value).owner.restoreHandler.sendEmptyMessage(1);
            }
        }
        catch (Exception ex) {
            // Interrupts from the sleeps and failures from sendInAppPurchase end the method here
            // without rethrowing.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onStateChanged(final int state) {
        ((ConnectionHandler)this.value).onSuspended(state);
    }

    @Override
    public final void onDismissed() {
        ((ConnectionHandler)this.value).onConnected();
    }

    @Override
    public final void onEventRecorded(final Event event) {
        ((FailureHandler)this.value).onFailure(event);
    }

    @Override
    public final void onDrawerClosed(final MenuItemData menuItemData) {
    }

    /**
     * Only client-side calls with a null or empty origin are accepted. Any other origin throws
     * IllegalStateException. The event is always recorded under origin "auto" with the current
     * wall-clock time.
     */
    @Override
    public final void logEvent(final String origin, final String name, final Bundle bundle) {
        if (!TextUtils.isEmpty((CharSequence)origin)) {
            ((ConsentGate)((ConsentHost)this.value).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        final ConsentHost consentHost = (ConsentHost)this.value;
        ((WallClock)consentHost.getClock()).getClass();
        consentHost.logEventInternal("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Returns false when no listener is attached; otherwise the listener's l(menuItem) decides.
     */
    @Override
    public final boolean onNavigationItemSelected(final MenuItemData menuItemData, final MenuItem menuItem) {
        final ItemSelectionListener listener = ((NavigationView)this.value).listener;
        return listener != null && listener.l(menuItem);
    }

    /**
     * When the behavior allows dismissal, the view is moved a full width sideways and made fully
     * transparent, and true is returned. Otherwise the view is left untouched and false is
     * returned.
     */
    @Override
    public final boolean onViewSwiped(final View view) {
        if (((SwipeDismissBehavior)this.value).canSwipeDismissView(view)) {
            final WeakHashMap viewMap = ViewSupport.viewMap;
            int rtl = 0;
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            final int direction = ((SwipeDismissBehavior)this.value).swipeDirection;
            int width;
            // Direction 0 with right-to-left layout (direction 1 is View.LAYOUT_DIRECTION_RTL) and
            // direction 1 with left-to-right both move the view left. Example: a 300 px view in
            // left-to-right layout with direction 0 moves +300.
            if ((direction == 0 && rtl != 0) || (direction == 1 && rtl == 0)) {
                width = -view.getWidth();
            }
            else {
                width = view.getWidth();
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior)this.value).getClass();
            return true;
        }
        return false;
    }

    /**
     * Reads every row of the loader's query as a key from column 0 and a value from column 1. If
     * several rows share a key, the later row overwrites the earlier one.
     */
    public final Object readAllRows() {
        final N1_2 loader = (N1_2)this.value;
        final String[] projection = N1_2.p;
        final Cursor query = loader.h.query(loader.i, projection, (String)null, (String[])null, (String)null);
        Map<Object, Object> rows;
        // A null cursor and a zero-row cursor both return an immutable empty map.
        if (query == null) {
            rows = Collections.emptyMap();
        }
        else {
            try {
                final int count = query.getCount();
                collect: {
                    if (count != 0) {
                        Map<Object, Object> map;
                        // Up to 256 rows go into a CompactMap sized to the count. Larger results
                        // use a HashMap with load factor 1.0, so 300 rows get capacity 512 and
                        // never resize while filling.
                        if (count <= 256) {
                            map = (Map<Object, Object>)new CompactMap(count);
                        }
                        else {
                            map = new HashMap<Object, Object>(count, 1.0f);
                        }
                        while (query.moveToNext()) {
                            map.put(query.getString(0), query.getString(1));
                        }
                        rows = map;
                        break collect;
                    }
                    rows = Collections.emptyMap();
                }
                return rows;
            }
            finally {
                // The cursor is closed even when reading a row throws.
                query.close();
            }
        }
        return rows;
    }

    /**
     * Wires the providers in dependency order: base before combined, which uses it; secondary
     * after that; merged, built from combined, secondary and the config instance; and output last,
     * from merged. Each provider is wrapped by Memoizer.memoize. Reordering these steps would pass
     * a null field to a later constructor.
     */
    public final ComponentGraph buildGraph() {
        final ComponentConfig config = (ComponentConfig)this.value;
        if (config != null) {
            final ComponentGraph componentGraph = new ComponentGraph();
            componentGraph.self = componentGraph;
            final ValueFactory configFactory = new ValueFactory(config);
            componentGraph.configInstance = configFactory;
            final ValueSource base = (ValueSource)(componentGraph.baseProvider = Memoizer.memoize(new ModuleProvider(configFactory, 2)));
            final ValueSource instance = (ValueSource)componentGraph.configInstance;
            componentGraph.combinedProvider = Memoizer.memoize(new R1_2(instance, base, 0));
            final ValueSource instance2 = (ValueSource)componentGraph.configInstance;
            final ValueSource secondary = (ValueSource)(componentGraph.secondaryProvider = Memoizer.memoize(new ModuleProvider(instance2, 0)));
            final ValueSource combined = (ValueSource)componentGraph.combinedProvider;
            final ValueSource instance3 = (ValueSource)componentGraph.configInstance;
            final ValueSource merged = Memoizer.memoize(new CompositeProvider(combined, secondary, instance3, 19));
            componentGraph.mergedProvider = merged;
            componentGraph.outputProvider = Memoizer.memoize(new ModuleProvider(merged, 1));
            return componentGraph;
        }
        // A null config fails with a message that names ComponentConfig's canonical class name
        // followed by " must be set".
        throw new IllegalStateException(String.valueOf(ComponentConfig.class.getCanonicalName()).concat(" must be set"));
    }

    /**
     * Kind 0 ignores the response. Every other kind treats value as a SettingsFragment and picks a
     * message by the sign of resultCode.
     */
    @Override
    public final void onResponse(final JSONObject jsonObject) {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                try {
                    final int resultCode = jsonObject.getInt("resultCode");
                    // A negative resultCode shows the change-password failure text, and zero shows
                    // the request-failed text. A positive code formats resultMessage from the
                    // response into the success text.
                    if (resultCode < 0) {
                        ((SettingsFragment)this.value).showMessage(((SettingsFragment)this.value).getString(R.string.msg_change_password_fail));
                    }
                    else if (resultCode == 0) {
                        ((SettingsFragment)this.value).showMessage(((SettingsFragment)this.value).getString(R.string.sender_request_failed));
                    }
                    else if (resultCode > 0) {
                        final SettingsFragment settingsFragment = (SettingsFragment)this.value;
                        final Object[] formatArgs = { null };
                        formatArgs[0] = jsonObject.getString("resultMessage");
                        settingsFragment.showMessage(settingsFragment.getResources().getString(R.string.msg_change_password_done, formatArgs));
                    }
                }
                catch (Exception ex) {
                    // A missing resultCode or resultMessage raises JSONException, which ends up
                    // here, so no message is shown.
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Writes the raw IEEE-754 bits through z, as the 64-bit fixed writers do, so NaN payloads are
     * kept bit for bit.
     */
    public final void writeDouble(final int fieldNumber, final double fieldValue) {
        final q2_2 output = (q2_2)this.value;
        output.getClass();
        output.z(fieldNumber, Double.doubleToRawLongBits(fieldValue));
    }

    /**
     * Writes the raw IEEE-754 bits through E, as the 32-bit fixed writers do.
     */
    public final void writeFloat(final int fieldNumber, final float fieldValue) {
        final q2_2 output = (q2_2)this.value;
        output.getClass();
        output.E(fieldNumber, Float.floatToRawIntBits(fieldValue));
    }

    public final void writeFixed32Field(final int fieldNumber, final int fieldValue) {
        ((q2_2)this.value).E(fieldNumber, fieldValue);
    }

    /**
     * Mirrors onResponse: kind 0 ignores the error, and any other kind shows the change-password
     * error text on the fragment.
     */
    @Override
    public final void onError(final VolleyError requestError) {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                final SettingsFragment settingsFragment = (SettingsFragment)this.value;
                settingsFragment.showMessage(settingsFragment.getString(R.string.msg_change_password_error));
                break;
            }
        }
    }

    /**
     * Kind 18 serves an AppBarLayout. Every other kind treats value as both a NavigationHost and a
     * NavigationView.
     */
    @Override
    public final WindowInsetsData onApplyWindowInsets(final View view, final WindowInsetsData windowInsets) {
        switch (this.kind) {
            default: {
                final NavigationHost navigationHost = (NavigationHost)this.value;
                // The insets Rect is created lazily on first use and then reused, being
                // overwritten with each new set of insets.
                if (navigationHost.insets == null) {
                    navigationHost.insets = new Rect();
                }
                ((NavigationHost)this.value).insets.set(windowInsets.getLeft(), windowInsets.getTop(), windowInsets.getRight(), windowInsets.getBottom());
                final NavigationPresenter presenter = ((NavigationView)this.value).presenter;
                presenter.getClass();
                final int top = windowInsets.getTop();
                // The top padding is only recomputed when the top inset changes. Example: a top
                // inset moving from 0 to 24 gives the menu 24 px of top padding, but only if the
                // header is empty and behindStatusBar is set; otherwise the top padding becomes 0.
                if (presenter.topPadding != top) {
                    presenter.topPadding = top;
                    int topPadding = 0;
                    if (presenter.headerLayout.getChildCount() <= 0 && presenter.behindStatusBar) {
                        topPadding = presenter.topPadding;
                    }
                    final View menuView = presenter.menuView;
                    menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
                }
                final View menuView2 = presenter.menuView;
                // The bottom inset always becomes the menu's bottom padding, even when the top
                // inset did not change.
                menuView2.setPadding(0, menuView2.getPaddingTop(), 0, windowInsets.getBottom());
                ViewSupport.dispatchInsets(presenter.headerLayout, windowInsets);
                final NavigationHost navigationHost2 = (NavigationHost)this.value;
                final InsetsImpl impl = windowInsets.impl;
                // Drawing is enabled only when system insets are non-empty and an insetForeground
                // exists. Either condition failing sets willNotDraw.
                navigationHost2.setWillNotDraw(!(!impl.getSystemInsets().equals((Object)InsetValues.EMPTY) && ((NavigationHost)this.value).insetForeground != null));
                ((NavigationHost)this.value).postInvalidateOnAnimation();
                // Returns the insets with system insets consumed, unlike the kind-18 branch, which
                // passes them through unchanged.
                return impl.consumeSystemInsets();
            }
            case 18: {
                final AppBarLayout appBarLayout = (AppBarLayout)this.value;
                appBarLayout.getClass();
                final WeakHashMap viewMap = ViewSupport.viewMap;
                WindowInsetsData newInsets;
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets = windowInsets;
                }
                else {
                    newInsets = null;
                }
                // A view that does not fit system windows records null. Layout is only requested
                // when the recorded insets actually change, so repeated identical insets cost
                // nothing.
                if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets;
                    final AppBarLayout appBarLayout2 = (AppBarLayout)this.value;
                    boolean shouldDraw = false;
                    // The status-bar foreground is drawn only when it exists and the top inset is
                    // positive.
                    if (appBarLayout2.statusBarForeground != null && appBarLayout2.getTopInset() > 0) {
                        shouldDraw = true;
                    }
                    appBarLayout2.setWillNotDraw(!shouldDraw);
                    appBarLayout2.requestLayout();
                }
                return windowInsets;
            }
        }
    }

    public final void writeFixed64Raw(final int fieldNumber, final long fieldValue) {
        ((q2_2)this.value).z(fieldNumber, fieldValue);
    }

    /**
     * Only kind 12 has a custom form; other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Inverse of fromConsentString: "1" followed by one code per purpose in enum order.
            // Missing entries print UNSET's code, and unrecognized characters that were parsed as
            // UNSET also come back as UNSET's code.
            case 12: {
                final StringBuilder sb = new StringBuilder("1");
                for (final ConsentPurpose consentPurpose : ConsentPurpose.values()) {
                    ConsentStatus status;
                    if ((status = (ConsentStatus)((EnumMap)this.value).get(consentPurpose)) == null) {
                        status = ConsentStatus.UNSET;
                    }
                    sb.append(status.code);
                }
                return sb.toString();
            }
        }
    }

    public final void writeBytes(final int fieldNumber, final n2_2 bytes) {
        final q2_2 output = (q2_2)this.value;
        output.I(fieldNumber, 2);
        output.n(bytes);
    }

    public final void writeGroup(final int fieldNumber, final o3_2 schema, final Object fieldValue) {
        final q2_2 output = (q2_2)this.value;
        final c3_2 message = (c3_2)fieldValue;
        output.I(fieldNumber, 3);
        schema.g(message, output.b);
        output.I(fieldNumber, 4);
    }

    /**
     * The level is mapped through ConsentSwitchMap.byLevel to a channel. For the error and warning
     * cases, fromService takes priority over remote when choosing the channel.
     */
    public final void logWithLevel(final int level, final String message, final List args, final boolean fromService, final boolean remote) {
        LogChannel logChannel;
        switch (ConsentSwitchMap.byLevel[LogLevel.indexOf(level)]) {
            case 1: {
                logChannel = ((EventHost)this.value).getLogger().debug;
                break;
            }
            case 2: {
                final AnalyticsLogger logger = ((EventHost)this.value).getLogger();
                if (fromService) {
                    logChannel = logger.serviceError;
                    break;
                }
                if (!remote) {
                    logChannel = logger.localError;
                    break;
                }
                logChannel = logger.error;
                break;
            }
            case 3: {
                final AnalyticsLogger logger2 = ((EventHost)this.value).getLogger();
                if (fromService) {
                    logChannel = logger2.serviceWarning;
                    break;
                }
                if (!remote) {
                    logChannel = logger2.localWarning;
                    break;
                }
                logChannel = logger2.warning;
                break;
            }
            case 4: {
                logChannel = ((EventHost)this.value).getLogger().verbose;
                break;
            }
            default: {
                logChannel = ((EventHost)this.value).getLogger().info;
                break;
            }
        }
        // Only one to three arguments are forwarded. With no arguments or more than three, just
        // the message is logged and all arguments are dropped.
        final int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logChannel.log(message);
                    return;
                }
                logChannel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
            }
            else {
                // The two-argument channel call takes both arguments before the message, unlike
                // the one- and three-argument calls.
                logChannel.logArgs(args.get(0), args.get(1), message);
            }
        }
        else {
            logChannel.logArg(message, args.get(0));
        }
    }

    public final void writeBool(final int fieldNumber, final boolean fieldValue) {
        final q2_2 output = (q2_2)this.value;
        output.I(fieldNumber, 0);
        output.g((byte)(fieldValue ? 1 : 0));
    }

    /**
     * Maps the integer code to a status: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to
     * INITIALIZATION. Any other code, such as 20, stores UNSET. Requires value to be the kind-12
     * EnumMap.
     */
    public final void setPurposeConsent(final ConsentPurpose consentPurpose, final int code) {
        ConsentStatus status = ConsentStatus.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    status = ConsentStatus.MANIFEST;
                }
                else if (code != 0) {
                    if (code == 30) {
                        status = ConsentStatus.INITIALIZATION;
                    }
                }
                else {
                    status = ConsentStatus.API;
                }
            }
            else {
                status = ConsentStatus.API;
            }
        }
        else {
            status = ConsentStatus.TCF;
        }
        ((EnumMap)this.value).put((Object)consentPurpose, (Object)status);
    }

    public final void setPurposeStatus(final ConsentPurpose consentPurpose, final ConsentStatus consentStatus) {
        ((EnumMap)this.value).put((Object)consentPurpose, (Object)consentStatus);
    }

    /**
     * Only kind 12 gets a fresh EnumMap; every other kind starts with a null value.
     */
    public ComponentHolder(final int kind) {
        this.kind = kind;
        if (kind != 12) {
            this.value = null;
            return;
        }
        this.value = new EnumMap(ConsentPurpose.class);
    }

    public ComponentHolder(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The context is passed through PreferenceReader.checkNotNull before it is stored, with kind
     * 14.
     */
    public ComponentHolder(final ServiceContext context) {
        this.kind = 14;
        PreferenceReader.checkNotNull(context);
        this.value = context;
    }

    /**
     * Links both ways: output.b points back to this holder, which the message and group writers
     * rely on. A null output throws NullPointerException with the message "output".
     */
    public ComponentHolder(final q2_2 output) {
        this.kind = 9;
        final Charset charset = E2_2.a;
        if (output != null) {
            this.value = output;
            output.b = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * Sets the behavior's alpha start and end swipe distances to 0.1 and 0.6, clamped to the range
     * 0 to 1, and sets direction 0. The behavior itself is not stored in value.
     */
    public ComponentHolder(final SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 26;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * Wraps the toggle group as kind 20.
     */
    public ComponentHolder(final MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(20, materialButtonToggleGroup);
    }

    /**
     * Copies the entries into a new EnumMap, so later changes to the argument map do not affect
     * this holder.
     */
    public ComponentHolder(final EnumMap enumMap) {
        this.kind = 12;
        this.value = new EnumMap(ConsentPurpose.class);
        ((EnumMap)this.value).putAll((Map)enumMap);
    }
}
