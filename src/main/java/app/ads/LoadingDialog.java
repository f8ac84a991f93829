package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Shows a progress spinner while an interstitial loads.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // The whole content is one ProgressBar built in code, with no layout resource.
        setContentView(new ProgressBar(context));
    }
}
