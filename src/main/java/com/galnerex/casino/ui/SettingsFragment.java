/*
 * Settings screen that inflates root_preferences from XML into the base fragment's
 * PreferenceRegistry and shows it with the settings title under a locked drawer. onViewCreated
 * takes the title view and drawer from StartupActivity, so the fragment must be hosted by that
 * activity. inflatePreferences needs preferenceManager, which exists only after super.onCreate.
 */
package com.galnerex.casino.ui;

import base.BaseActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.session.ComponentHolder;

import fragment.FragmentViewOwner;

import settings.BasePreferenceFragment;

import navutil.NavigationLookup;

import navigation.NavigationController;

import preferencesupport.PreferenceRegistry;
import preferencesupport.PreferenceXmlInflater;

import app.session.StartupActivity;
import app.home.handlers.MenuHandler;
import com.galnerex.casino.R;

public class SettingsFragment extends BasePreferenceFragment {
	public static final int DEFAULT_MODE;
	public NavigationController layoutBinding;
	public final MenuHandler settingsCallback = new MenuHandler(2, this);
	public final ComponentHolder
			screenCallback = new ComponentHolder(2, this);

	public String pendingKey;
	public DrawerLayout drawerLayout;
	public TextView titleView;

	static {
		DEFAULT_MODE = 0;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// The cast throws ClassCastException if the hosting activity is not a StartupActivity.
		StartupActivity startupActivity = (StartupActivity) requireActivity();
		titleView = startupActivity.messageView;
		drawerLayout = startupActivity.drawerLayout;
		titleView.setText(R.string.settings_title);
		titleView.setVisibility(0);
		// Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open
		// on this screen.
		drawerLayout.setDrawerLockMode(1);
		layoutBinding = NavigationLookup.findController(view);
		BaseActivity activity = requireActivity();
		MenuHandler menuHandler = settingsCallback;
		FragmentViewOwner owner = getViewLifecycleOwner();
		activity.menuHost.addMenuProvider(menuHandler, owner);
	}

	@Override
	public final void inflatePreferences(final String rootKey) {
		final PreferenceRegistry settingsManager = preferenceManager;
		if (settingsManager == null) {
			throw new RuntimeException(
					"This should be called after super.onCreate.");
		} else {
			final Context context = requireContext();
			// noCommit stays true for the whole inflate-and-attach step. Any pending editor is
			// then applied once, and the flag is cleared.
			settingsManager.noCommit = true;
			PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, settingsManager);
			XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);

			PreferenceGroup xmlPref;
			try {
				xmlPref = inflater.inflate(parser);
			} finally {
				parser.close();
			}
			// The XML root must be a PreferenceScreen, or this cast throws ClassCastException.
			PreferenceScreen root = (PreferenceScreen) xmlPref;

			root.onAttachedToHierarchy(settingsManager);
			SharedPreferences.Editor editor = settingsManager.editor;
			if (editor != null) {
				editor.apply();
			}
			settingsManager.noCommit = false;
			PreferenceScreen screen;
			// A non-null rootKey selects a nested screen from the same tree. A key naming anything
			// else, or nothing, raises IllegalArgumentException, because instanceof is false for
			// null.
			if (rootKey != null) {
				Preference found = root.findPreference(rootKey);
				if (!(found instanceof PreferenceScreen)) {
					throw new IllegalArgumentException(
							"Preference object with key " + rootKey
									+ " is not a PreferenceScreen");
				}
				screen = (PreferenceScreen) found;
			} else {
				screen = root;
			}

			PreferenceRegistry currentManager = preferenceManager;
			PreferenceGroup preferenceGroup = currentManager.preferenceScreen;
			// Nothing changes when the chosen screen is already installed. Otherwise the old
			// screen is detached before the new one is set. Message 1 is posted only once init is
			// done and only if none is queued, so repeated calls leave a single pending message.
			if (screen != preferenceGroup) {
				if (preferenceGroup != null) {
					preferenceGroup.onDetached();
				}

				currentManager.preferenceScreen = screen;
				if (screen != null) {
					havePreferences = true;
					if (initDone) {
						Handler messageHandler = handler;
						if (!messageHandler.hasMessages(1)) {
							messageHandler.obtainMessage(1).sendToTarget();
						}
					}
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}
}
