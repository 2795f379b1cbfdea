package task;

/**
 * Work run when the user confirms a dialog.
 */
public interface ConfirmAction extends Runnable {
}
