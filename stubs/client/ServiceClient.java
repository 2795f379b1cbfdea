// Stand-in for a Play services client: it asks for its service with its scopes; no service is bound here.
package client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceClient {
    public final Set<String> scopes = new HashSet<>();
    public final List<Set<String>> requests = new ArrayList<>();
    public ResultListener failureListener;

    public Set<String> getScopes() {
        return scopes;
    }

    /** Records the request for the service with the account (null: the default one) and scopes. */
    public void requestService(Object account, Set<String> requestedScopes) {
        requests.add(requestedScopes);
    }
}
