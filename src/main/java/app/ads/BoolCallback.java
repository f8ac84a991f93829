package app.ads;

public interface BoolCallback {
    /**
     * Receives a single yes-or-no result, passed as showFb.
     */
    void onResult(boolean showFb);
}
