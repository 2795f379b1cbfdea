/*
 * A fragment base that tracks its own attach and create state, runs tasks queued before attachment
 * once a context arrives, and lazily makes a view lifecycle owner. The platform calls onAttach,
 * onCreate, onCreateView, onDestroyView and onDetach in that order, and state and host follow
 * those calls. onCreateView hands off to a two-argument overload that subclasses override.
 */
package app.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseActivity;

import fragment.FragmentViewOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Common base of the app's screens, run by the platform FragmentManager.
 */
public class BaseFragment extends Fragment {
    /**
     * Shared by every instance, so each fragment gets a distinct instanceId counted from zero.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger();

    public final int instanceId = instanceCount.getAndIncrement();
    /**
     * A per-fragment counter that starts at zero for each instance.
     */
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    /** -1 before attach, 0 attached, 1 created. */
    public int state = -1;
    /**
     * Tasks added here before onAttach run once, in the order they were added, when attach
     * happens. The list is then emptied so none of them runs twice.
     */
    public final List<Task> preAttachedListeners = new ArrayList<>();
    public HostActivity host;
    public FragmentViewOwner viewOwner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // host is made anew on every attach and dropped on detach.
        host = new HostActivity(context);
        state = 0;
        // state is already 0 at this point, so a queued task that reads it sees the fragment as
        // attached.
        for (Task task : preAttachedListeners) {
            task.execute();
        }
        preAttachedListeners.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /**
     * Subclasses override this to supply a view; returning null means the fragment shows no UI.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Lives from the first request after the view is made until the view is destroyed. */
    public FragmentViewOwner getViewLifecycleOwner() {
        // The owner is made on first call, so a call after onDestroyView starts a fresh owner.
        if (viewOwner == null) {
            viewOwner = new FragmentViewOwner();
        }
        return viewOwner;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            // The old owner is marked destroyed before it is dropped, so anyone still holding it
            // can tell it has ended.
            viewOwner.destroyed = true;
            viewOwner = null;
            // The menu is built again without the providers of the destroyed view.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        // state goes back to -1 so that a later reattach starts from the pre-attach state.
        state = -1;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final BaseActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        // The cast is unchecked, so a host that is not a BaseActivity throws a ClassCastException.
        return (BaseActivity) activity;
    }

    public final BaseActivity getHostActivity() {
        // Unlike requireActivity, this returns null when the fragment is detached instead of
        // throwing.
        return (BaseActivity) getActivity();
    }
}
