/*
 * Keeps a static handle to the running Application, set in onCreate, so code without a Context,
 * such as PurchaseRetryWork, can reach it; the other callbacks only pass through to the
 * superclass.
 */
package com.galnerex.casino.android;

import android.app.Application;
import android.content.res.Configuration;

public class BaseApplication extends Application {
	public static BaseApplication instance;

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		instance = this;
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public final void onTerminate() {
		super.onTerminate();
	}
}
