// Stand-in for the action run when an update error is confirmed.
package a;

public interface k_2 extends task.ConfirmAction {
}
