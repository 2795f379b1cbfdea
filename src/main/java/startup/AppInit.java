/*
 * Start-up hook that opens the shared settings store before it is first read.
 */
package startup;

import app.dialog.SettingStore;

/**
 * One-time start-up work of the table screen: opens the shared settings store that the screen
 * reads for the stored email before its first poll.
 */
public final class AppInit {
    /**
     * Private, so the class is used only through its static method.
     */
    private AppInit() {
    }

    public static void init() {
        SettingStore.getInstance();
    }
}
