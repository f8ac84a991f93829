// Stand-in for the Meta Audience Network ad SDK (not the real SDK): start-up, which does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
