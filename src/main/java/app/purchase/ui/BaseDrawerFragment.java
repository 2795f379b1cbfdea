package app.purchase.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.dialog.AlertFragment;
import app.session.StartupActivity;

/**
 * Base for screens that use the hosting activity's title view and drawer.
 */
public class BaseDrawerFragment extends AlertFragment
{
    public TextView titleView;
    public DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        bindViews();
    }

    // takes the title view and drawer from the hosting activity
    public final void bindViews()
    {
        StartupActivity activity = (StartupActivity) getHostActivity();
        titleView = activity.messageView;
        drawerLayout = activity.drawerLayout;
    }

    /** Takes the hosting activity's message view as this screen's title. */
    public final void initMessages()
    {
        bindViews();
        titleView.setVisibility(View.VISIBLE);
    }
}
