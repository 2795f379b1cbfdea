/*
 * Shows a preference tree as views stacked in a scroll view. onCreate builds the registry and lets
 * the subclass fill it. The screen is bound into the list either when the view is created, if
 * preferences are already marked present, or when message 1 reaches the handler. Both paths call
 * bindPreferences, which rebuilds the list from scratch.
 */
package settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.dialog.AlertFragment;

import preferencesupport.PreferenceRegistry;

/**
 * Fragment showing a preference tree as a scrolling list. onCreate makes the registry and asks the
 * subclass for its preferences; message 1 on handler (or the view's creation) binds the registry's
 * screen into the list.
 */
public abstract class BasePreferenceFragment extends AlertFragment {
    public PreferenceRegistry preferenceManager;
    public boolean havePreferences;
    public boolean initDone;
    public LinearLayout listView;
    /**
     * Runs on the main thread, so message 1 binds the views on the UI thread whatever thread sends
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                bindPreferences();
            }
        }
    };

    /**
     * Subclasses fill the registry's preferenceScreen here. onCreate passes a null root key.
     */
    public abstract void inflatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registry must exist before inflatePreferences runs, since the subclass writes into
        // it.
        preferenceManager = new PreferenceRegistry(getContext());
        inflatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The content is a vertical LinearLayout inside a ScrollView. Every row is created at
        // once, with no recycling.
        ScrollView scrollView = new ScrollView(inflater.getContext());
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here happens only when havePreferences was set before the view existed.
        // Otherwise it waits for message 1.
        if (havePreferences) {
            bindPreferences();
        }
        initDone = true;
    }

    /**
     * Does nothing until both the list and the screen exist, so an early message 1 is harmless.
     */
    public final void bindPreferences() {
        if (listView != null && preferenceManager.preferenceScreen != null) {
            // Clearing first keeps a second bind from showing every row twice.
            listView.removeAllViews();
            addViews(preferenceManager.preferenceScreen);
        }
    }

    private void addViews(PreferenceGroup group) {
        for (Preference preference : group.children) {
            // Nested groups are flattened: a group's own view comes first, then its children's. A
            // screen holding category C with A inside, followed by B, shows C, A, B.
            listView.addView(preference.createView(listView.getContext()));
            if (preference instanceof PreferenceGroup) {
                addViews((PreferenceGroup) preference);
            }
        }
    }
}
