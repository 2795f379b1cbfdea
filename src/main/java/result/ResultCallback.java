/*
 * Callback interface that gets the contract's parsed output once a launched request returns.
 */
package result;

/**
 * Receives the parsed result of a launched request.
 */
public interface ResultCallback {
    void onResult(Object result);
}
