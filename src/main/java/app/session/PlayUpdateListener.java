package app.session;

/**
 * Has no members of its own. StartupActivity registers it with the update manager in onStart and
 * removes it in onStop.
 */
public final class PlayUpdateListener implements y2.b_2 {
}
