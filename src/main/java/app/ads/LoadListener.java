/*
 * Callback pair for a load: onLoaded on success, onError with a message.
 */
package app.ads;

public interface LoadListener {
    void onLoaded();

    void onError(String message);
}
