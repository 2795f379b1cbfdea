package app.session;

/**
 * The screen that takes the home URL of the showup reply once it arrives (the table screen).
 */
public interface PendingTask {
}
