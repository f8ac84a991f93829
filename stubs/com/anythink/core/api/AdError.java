// Stand-in for the TopOn ad SDK (not the real SDK): a load error that carries a message.
package com.anythink.core.api;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
