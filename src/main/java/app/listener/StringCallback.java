/*
 * Callback that receives a single String result through onResult.
 */
package app.listener;

public interface StringCallback {
    void onResult(String result);
}
