/*
 * Links a queued request back to the Holder that sent it, and one instance serves as both the
 * success and the error listener for that Holder's requests.
 */
package api;

import app.network.RequestErrorListener;

import core.Holder;
import com.android.volley.SuccessListener;

/**
 * The queue's listener for a request made through a Holder: delivery (DispatchTask kind 4) hands
 * the reply to owner.callback. Kind 0 takes an already parsed reply, any other kind parses the
 * body text as JSON.
 */
public final class JsonResponseListener implements SuccessListener, RequestErrorListener {
    public final Holder owner;
    /**
     * Holder always builds this with kind 1, so its replies take the body-parsing path.
     */
    public final int kind;

    public JsonResponseListener(Holder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
