package app.ads;

/**
 * Holds the dialog and callback together; it adds no listener methods of its own.
 */
public final class CallbackHolder implements AppOpenDialog.AppOpenListener {
    public final AppOpenDialog target;
    public final BoolCallback callback;
    public CallbackHolder(AppOpenDialog target, BoolCallback callback) {
        this.target = target;
        this.callback = callback;
    }
}
