// Stand-in for the TopOn ad SDK (not the real SDK): download-confirm info; it holds nothing.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
