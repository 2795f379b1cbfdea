/*
 * Sets up the app's main screen: a navigation drawer, a toolbar and a drawer header that shows the
 * signed-in user and a validity date. The constructor fills the shared AppConfig server addresses
 * before anything else runs. onCreate then builds the views by hand, wires the toolbar and drawer
 * to the navigation controller, and asks for storage permission. proceedToApp, called through
 * StartupActivity, fills the header from SettingStore and AppConfig, so AppConfig.inappValidDate
 * must already be set when it runs.
 */
package com.galnerex.baccarat.live;

import androidx.viewbinding.ViewBindings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import core.Holder;

import app.dialog.SettingStore;

import navutil.ActivityNavigation;

import navigation.NavigationController;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;

import androidx.navigation.ui.AppBarConfiguration;

import app.notify.AppConfig;

import app.session.StartupActivity;

import setup.Bootstrap;

import app.support.TaggedWrapper;

import util.DateUtil;
import util.MainBinding;
import androidx.navigation.ui.ActionBarDestinationListener;
import androidx.navigation.ui.DrawerDestinationListener;
import androidx.navigation.ui.DrawerItemListener;

public class MainActivity extends StartupActivity{

    public MainBinding binding;
    public AppBarConfiguration configuration;
    public NavigationView navigationView;
    public final TaggedWrapper navigationListener = new TaggedWrapper(27, this);

    /**
     * Runs before onCreate, so every later request that reads AppConfig.mobileUrl or indexUrl sees
     * these values; Bootstrap.prepare is called only after both are assigned.
     */
    public MainActivity() {
        AppConfig.mobileUrl = "https://www.service.example/live/baccarat/mobile";
        AppConfig.indexUrl = "https://www.service.example/live/baccarat/index";
        Bootstrap.prepare();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up each required child in turn and throws if one is absent. missingId always holds
        // the ID being looked up, so the exception names the first view that is missing.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.app_bar_main;
        View appBarView = ViewBindings.findChildViewById(root, R.id.app_bar_main);
        if (appBarView != null) {
            Holder appBar = Holder.bind(appBarView);
            // The inflated root is cast directly, so activity_main's top element must be a
            // DrawerLayout or this line throws ClassCastException.
            DrawerLayout drawer = (DrawerLayout) root;
            NavigationView navView = (NavigationView) ViewBindings.findChildViewById(root, R.id.nav_view);
            if (navView != null) {
                binding = new MainBinding(drawer, appBar, drawer, navView);
                setContentView(drawer);

                // The toolbar and message view live inside the app bar's CoordinatorLayout, so
                // that layout is bound a second time to reach them.
                Holder mainActivityBinding = Holder.bind((CoordinatorLayout) ((Holder) binding.appBar).root);
                this.messageView = (TextView) mainActivityBinding.message;
                drawerLayout = (DrawerLayout) binding.drawer;
                setSupportActionBar((Toolbar) mainActivityBinding.toolbar);

                getSupportActionBar().P();
                getSupportActionBar().O(true);

                // Pass the IDs of the destinations you want to act as top-level
                // destinations.
                navigationView = (NavigationView) binding.navView;
                // Only nav_bottom_menu counts as top-level. On that destination the toolbar shows
                // the drawer button instead of an up arrow, because the drawer layout is passed in
                // too.
                configuration = new AppBarConfiguration(new HashSet<>(Collections.singletonList(R.id.nav_bottom_menu)), drawerLayout);

                // Connect the action bar to the navigation controller.
                final NavigationController navController = ActivityNavigation.q(this);
                final AppBarConfiguration cfg = configuration;
                navController.b(new ActionBarDestinationListener(this, cfg));

                // Hook up the navigation drawer menu items with the Navigation component.
                final NavigationView nv = navigationView;
                nv.setNavigationItemSelectedListener(new DrawerItemListener(navController, 1, nv));

                // Keep the drawer's checked item in sync with the current destination.
                // The view is held through a WeakReference so the listener does not keep it alive.
                final WeakReference weakNavView = new WeakReference(nv);
                navController.b(new DrawerDestinationListener(weakNavView, navController));

                navigationView.setNavigationItemSelectedListener(navigationListener);

                // Request code 1 identifies this request if the result is handled; nothing is
                // asked again when permission is already granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }

                // Runs last, after binding, drawerLayout and navigationView are all assigned.
                AppConfig.init(this);
                return;
            }
            // Reached only when app_bar_main was found but nav_view was not, so the exception
            // names nav_view.
            missingId = R.id.nav_view;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void proceedToApp() {

        // A missing email means not signed in. The nickname falls back to the hello_nickname
        // string when none is stored.
        String email = SettingStore.getSettingOrDefault("email", null);
        String nickname = SettingStore.getSettingOrDefault("nickname", getString(R.string.hello_nickname));

        // The header's first child holds the nickname and email fields; hiding nav_login means a
        // stored email counts as signed in.
        if(email != null) {
            // navigation drawer login/profile
            ((TextView) navigationView.presenter.headerLayout.getChildAt(0)
                    .findViewById(R.id.nav_header_nickname))
                    .setText(nickname);
            ((TextView) navigationView.presenter.headerLayout.getChildAt(0)
                    .findViewById(R.id.nav_header_email))
                    .setText(email);
            navigationView.getMenu().findItem(R.id.nav_login).setVisible(false);
        }

        TextView tv_version = navigationView.presenter.headerLayout.getChildAt(0)
                .findViewById(R.id.nav_header_valid_date);
        // Both branches show the same formatted date; only the colour differs. If the valid date
        // converts to an earlier time than now, the text turns valid_date_passed, otherwise white.
        long longTry = DateUtil.toMillis(AppConfig.inappValidDate);
        long longNow = System.currentTimeMillis();
        String text = "";
        if(longNow > longTry) {
            text = DateUtil.drawerDate(AppConfig.inappValidDate);
            tv_version.setTextColor(ContextCompat.getColor(this,
                    R.color.valid_date_passed));
            tv_version.setText(text);
        }
        else {
            text = DateUtil.drawerDate(AppConfig.inappValidDate);
            tv_version.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            tv_version.setText(text);
        }

    }
}
