/*
 * Forwards a launch request either straight to a ResultRegistry or to a launcher that another task
 * publishes later.
 */
package launcher;

import contract.ResultContract;
import result.ResultRegistry;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Launches a registered request. Mode 0 launches through the registry under its request code;
 * any other mode is a fragment's launcher that uses the registration its launcher task published.
 */
public final class ResultLauncher {
    public final Object owner;
    public final Object target;
    public final ResultContract contract;
    public final int mode;

    public ResultLauncher(Object owner, Object target, ResultContract contract, int mode) {
        this.owner = owner;
        this.target = target;
        this.contract = contract;
        this.mode = mode;
    }

    public void launch(Object input) {
        // In mode 0 the owner must be a ResultRegistry and the target the boxed request code that
        // register handed out.
        if (mode == 0) {
            ((ResultRegistry) owner).launch((Integer) target, contract, input);
            return;
        }
        // In every other mode the target is an AtomicReference, read on each launch, so a
        // registration published after this object was built is still picked up.
        ResultLauncher registered = (ResultLauncher) ((AtomicReference) target).get();
        // An empty reference means no launcher has been published yet, so launching fails rather
        // than being queued.
        if (registered == null) {
            throw new IllegalStateException("Operation cannot be started before fragment " + owner + " is in created state");
        }
        // Delegates the same input to the published launcher.
        registered.launch(input);
    }
}
