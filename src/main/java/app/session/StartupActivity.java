/*
 * Startup screen whose onCreate prepares the notification channel, records the app version code,
 * asks the Play update service for update info and posts a showup request with time zone and
 * language. onStart fetches a push token when none is stored, registers installListener with the
 * update manager, hands control to the subclass through proceedToApp, may post a member info
 * request and tries the popup when no email is saved. onStop undoes those registrations and
 * dismisses the popup. StartupCallback instances, told apart by their type number, receive the
 * asynchronous results and call back into this activity's fields and methods.
 */
package app.session;

import com.google.android.play.core.common.PlayCoreLogger;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.UpdateErrorAction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import graph.ComponentGraph;
import core.Holder;
import app.dialog.DialogActivity;
import app.dialog.SettingStore;
import codec.MessageEncoder;
import app.network.HttpClientHolder;
import app.notify.AppConfig;
import app.notify.NotificationHelper;
import prefs.PreferenceReader;

import com.google.firebase.messaging.FirebaseMessaging;

import session.ValidDateReceiver;
import com.google.firebase.messaging.TokenRequest;

import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

import com.google.android.play.core.common.RequestRunnable;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.common.internal.ContextHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateGraphHolder;
import com.google.android.play.core.appupdate.AppUpdateListenerRegistry;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.install.InstallException;
import providers.MemoizingProvider;
import com.google.android.play.core.common.RequestDispatcher;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.TokenStore;
import androidx.activity.result.ActivityResultLauncher;
import com.galnerex.casino.R;

public abstract class StartupActivity extends DialogActivity {
    /**
     * Handed to showConfirm together with each update error message in StartupCallback.c.
     */
    public UpdateErrorAction errorTarget;
    public PendingTask pendingTask;
    /**
     * Set from the showup response; showPopup checks it with AppConfig.isEmpty before building any
     * dialog.
     */
    public String popupUrl;
    /**
     * Kept so onStop can dismiss a dialog that is still showing.
     */
    public AlertDialog popupDialog;
    /**
     * Type 0 routes to the showup branch of onResponse and also serves as the update launcher's
     * result callback.
     */
    public StartupCallback showUpCallback = new StartupCallback(this, 0);
    /**
     * Type 4 selects the member info branch of onResponse.
     */
    public StartupCallback memberCallback = new StartupCallback(this, 4);

    public AppUpdateManager updateManager;
    public ActivityResultLauncher updateLauncher = new ActivityResultLauncher(this, showUpCallback);
    public PlayUpdateListener installListener = new PlayUpdateListener();
    /**
     * Receives local "sub_valid_date" broadcasts only between its registration in onStart and its
     * removal in onStop.
     */
    public ValidDateReceiver updateReceiver = new ValidDateReceiver(0, this);
    public TextView messageView;
    public DrawerLayout drawerLayout;

    /**
     * Called from onStart every time, again when the update flow returns an OK result, and again
     * after the member info reply unless it carries -1000, so implementations must cope with
     * repeated calls.
     */
    public abstract void proceedToApp();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager notificationManager;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 and above a channel is created; channels don't exist below that level, so the
        // app's notification settings screen is opened instead.
        if(sdkInt >= 26) {
            notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel = NotificationHelper.createChannel();
            NotificationHelper.setChannelDescription(channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
            this.startActivity(settingsIntent);
        }

        try {
            // If the package isn't found, the exception is swallowed and AppConfig.versionCode
            // keeps whatever value it already had.
            PackageInfo packageInfo = this.getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), 0);
            if(sdkInt >= 28) {
                // getLongVersionCode exists only from API 28; the int cast keeps the low 32 bits,
                // which equal versionCode while the major version part is zero.
                AppConfig.versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                AppConfig.versionCode = packageInfo.versionCode;
            }

        } catch(PackageManager.NameNotFoundException ignored) {
        }

        ComponentGraph component;
        // The component graph is built lazily once per process and then shared; the class lock
        // stops two activities from building it at the same time.
        synchronized(AppUpdateGraphHolder.class) {
            if(AppUpdateGraphHolder.graph == null) {
                ComponentHolder holder = new ComponentHolder();
                Context applicationContext = this.getApplicationContext();
                // Falls back to the activity itself when the application context is null.
                holder.value = new ContextHolder(applicationContext == null ? this : applicationContext);
                AppUpdateGraphHolder.graph = holder.buildGraph();
            }
            component = AppUpdateGraphHolder.graph;
        }

        // The provider's a() yields the AppUpdateManager that onStart and onStop use to register
        // and remove installListener.
        AppUpdateManager manager = (AppUpdateManager) ((MemoizingProvider) component.outputProvider).a();
        this.updateManager = manager;
        String packageName = manager.context.getPackageName();
        PlayCoreLogger logger = AppUpdateService.logger;
        AppUpdateService stateManager = manager.service;
        Task infoTask;

        RequestDispatcher dispatcher = stateManager.dispatcher;
        // Without a dispatcher no request can be sent, so the task fails at once with
        // InstallException(-9); the error is logged only if the PlayCore tag is loggable at level
        // 6, Log.ERROR.
        if (dispatcher == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
            }
            infoTask = Task.failedTask(new InstallException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource taskSource = new TaskCompletionSource();
            // The request runnable is wrapped in a second one and posted to the dispatcher's
            // handler; either way infoTask is the task that reports the result, so the listeners
            // below handle both paths alike.
            RequestRunnable requestTask = new RequestRunnable(stateManager, taskSource, packageName, taskSource);
            RequestRunnable postTask = new RequestRunnable(dispatcher, taskSource, taskSource, requestTask);
            dispatcher.handler().post(postTask);
            infoTask = taskSource.task;
        }

        // Both listeners are delivered through the same executor, TaskExecutors.MAIN_THREAD.
        StartupCallback listener = new StartupCallback(this, 1);
        MainThreadExecutor mainExecutor = TaskExecutors.MAIN_THREAD;
        // Type 1 handles success in StartupCallback.d and type 2 handles failure in
        // StartupCallback.c.
        infoTask.addOnSuccessListener(mainExecutor, listener);
        infoTask.addOnFailureListener(mainExecutor, new StartupCallback(this, 2));

        final String timeZoneId = TimeZone.getDefault().getID();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Language and country are joined with an underscore, e.g. en and US give "en_US"; an
        // empty country gives "en_".
        String locale = language + "_" + country;

        // TreeMap keeps the keys sorted, language before timeZone, for anything that iterates the
        // map.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("timeZone", timeZoneId);
        params.put("language", locale);

        Holder request = HttpClientHolder.instance.newRequest();
        // The reply reaches StartupCallback.onResponse with type 0, which stores popupUrl and
        // shows the popup.
        request.callback = this.showUpCallback;
        request.send(AppConfig.mobileUrl.concat("/showup"), params);
    }

    @Override
    public final void onStart() {
        super.onStart();
        String pushKey = PreferenceReader.getPreference("push_token",null);
        // A token is requested only when the stored one is missing or blank; the type 3 complete
        // listener saves it under push_token on success.
        if(pushKey == null || pushKey.trim().length() == 0) {
            TokenStore tokenStore = FirebaseMessaging.store;
            FirebaseMessaging firebaseMessaging;
            // getInstance is called while holding the FirebaseMessaging class lock.
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }

            TaskCompletionSource tokenSource = new TaskCompletionSource();
            TokenRequest tokenRequest = new TokenRequest(firebaseMessaging, 20, tokenSource);
            firebaseMessaging.executor.execute(tokenRequest);
            StartupCallback listener3 = new StartupCallback(this, 3);
            tokenSource.task.addOnCompleteListener(listener3);
        }

        AppUpdateManager manager = updateManager;
        PlayUpdateListener listener = installListener;
        // Locks the manager and then its registry, the same order onStop uses, before adding
        // installListener and letting the registry update its listening state.
        synchronized(manager) {
            AppUpdateListenerRegistry registry = manager.registry;
            synchronized(registry) {
                registry.logger.info("registerListener");
                if (listener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                registry.listeners.add(listener);
                registry.updateListening();
            }
        }


        // proceedToApp runs on every start, before the member info request and the popup check
        // below.
        this.proceedToApp();
        // Paired with the unregister call in onStop, so broadcasts are heard only while the
        // activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.updateReceiver, new IntentFilter("sub_valid_date"));
        String email;
        // Member info is requested when validDate still equals the literal "20210101000000" or no
        // subState exists, and then only if an email is saved.
        if(AppConfig.validDate.equals("20210101000000") || MessageEncoder.subState == null || MessageEncoder.subState.trim().length() == 0) {
            email = SettingStore.getSettingOrDefault("email", null);
            if(email != null) {
                // A UUID string has 36 characters with hyphens at positions 8, 13, 18 and 23, so
                // keeping the first 32 drops the last four hex digits and keeps all four hyphens.
                MessageEncoder.subState = UUID.randomUUID().toString().substring(0, 32);
                String subState = MessageEncoder.subState;
                String androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
                TimeZone timeZone = TimeZone.getDefault();
                String id = timeZone.getID();
                String language = Locale.getDefault().getLanguage();
                Locale locale = Locale.getDefault();
                String country = locale.getCountry();
                String locale2 = language + "_" + country;
                TreeMap<String, String> params2 = new TreeMap<>();
                params2.put("email", email);
                params2.put("subState", subState);
                params2.put("timeZone", id);
                params2.put("language", locale2);
                params2.put("androidId", androidId);

                // Unlike the null default used earlier, a missing token becomes an empty string
                // here, so the pushKey parameter is always present.
                String pushKey2 = PreferenceReader.getPreference("push_token","");
                params2.put("pushKey", pushKey2);
                // The resultCode parameter carries the app version code recorded in onCreate.
                params2.put("resultCode", String.valueOf(AppConfig.versionCode));

                Holder request = HttpClientHolder.instance.newRequest();
                // The reply goes to the type 4 branch of onResponse, which calls proceedToApp
                // unless the server returns -1000.
                request.callback = this.memberCallback;
                request.send(AppConfig.mobileUrl.concat("/member/info"), params2);
            }

        }

        // With no saved email the popup is attempted, but showPopup returns early unless popupUrl
        // has already been set by a showup reply.
        email = SettingStore.getSettingOrDefault("email", null);
        if(email == null) {
            this.showPopup();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppUpdateManager manager = this.updateManager;
        PlayUpdateListener listener = installListener;
        // Same lock order as onStart; removing installListener here balances its registration
        // there.
        synchronized(manager) {
            AppUpdateListenerRegistry registry = manager.registry;
            synchronized(registry) {
                registry.logger.info("unregisterListener");
                if (listener == null) {
                    throw new NullPointerException("Unregistered Play Core listener should not be null.");
                }
                registry.listeners.remove(listener);
                registry.updateListening();
            }
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateReceiver);

        Dialog popupDialog = this.popupDialog;
        // Dismissing a visible dialog when the activity stops keeps its window from outliving the
        // activity.
        if(popupDialog != null && popupDialog.isShowing()) {
            this.popupDialog.dismiss();
        }
    }

    public final void showPopup() {
        // Without a popup URL from the showup response, no dialog is built.
        if(AppConfig.isEmpty(popupUrl)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View popupView = this.getLayoutInflater().inflate(R.layout.popup, null);
        builder.setView(popupView);
        WebView webView = (WebView) popupView.findViewById(R.id.popup_web_view);
        // JavaScript is enabled for the loaded page, and a plain WebViewClient keeps link
        // navigation inside this WebView instead of passing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(this.popupUrl);
        builder.setPositiveButton(android.R.string.ok, new PopupCloseListener(1, this));
        AlertDialog dialog = builder.create();
        // Stored before show so onStop can find and dismiss it.
        this.popupDialog = dialog;
        dialog.show();
    }
}
