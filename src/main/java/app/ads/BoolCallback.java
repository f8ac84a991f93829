package app.ads;

public interface BoolCallback {
    /**
     * Receives a single yes-or-no result.
     */
    void onResult(boolean result);
}
