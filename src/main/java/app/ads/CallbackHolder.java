package app.ads;

/**
 * Holds the helper and callback together; it adds no listener methods of its own.
 */
public final class CallbackHolder implements AdsHelper.Listener {
    public final AdsHelper target;
    public final BoolCallback cb;
    public CallbackHolder(AdsHelper target, BoolCallback cb) {
        this.target = target;
        this.cb = cb;
    }
}
