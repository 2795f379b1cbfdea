// Stand-in for androidx.appcompat.app.ActionBar: hands on to the platform action bar of the toolbar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar platform;
    /** The window callback that toolbar menu items go to. */
    public android.view.Window.Callback c;

    public ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    /** Hides the bar's own title; the screens show theirs in the app bar's message view. */
    public void P() {
        platform.setDisplayShowTitleEnabled(false);
    }

    /** Shows or hides the home/up button. */
    public void O(boolean enabled) {
        platform.setDisplayHomeAsUpEnabled(enabled);
    }
}
