// Stand-in for the TopOn ad SDK (not the real SDK): the ad data a renderer fills its view from.
package com.anythink.nativead.unitgroup.api;

public class CustomNativeAd {
    private final String title;

    public CustomNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
