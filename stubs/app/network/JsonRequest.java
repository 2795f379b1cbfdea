// Stand-in for a Volley string request that posts its parameters as a form; the body text is the result.
package app.network;

import api.JsonResponseListener;

import java.util.Map;
import com.android.volley.SuccessListener;
import com.android.volley.Request;

public final class JsonRequest extends Request {
    public final Map<String, ?> params;

    public JsonRequest(String url, SuccessListener listener, RequestErrorListener errorListener, Map<String, ?> params) {
        super(url, listener, (JsonResponseListener) errorListener);
        this.params = params;
    }

    @Override
    public Map<String, ?> getParams() {
        return params;
    }
}
