// Stand-in for a Volley string request that posts its parameters as a form; the body text is the result.
package app.network;

import api.JsonResponseListener;

import java.util.Map;

public final class JsonRequest extends V0.i_2 {
    public final Map<String, ?> params;

    public JsonRequest(String url, U0.l_2 listener, RequestErrorListener errorListener, Map<String, ?> params) {
        super(url, listener, (JsonResponseListener) errorListener);
        this.params = params;
    }

    @Override
    public Map<String, ?> getParams() {
        return params;
    }
}
