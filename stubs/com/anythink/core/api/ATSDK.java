// Stand-in for the TopOn ad SDK (not the real SDK): SDK start-up, which does nothing here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
