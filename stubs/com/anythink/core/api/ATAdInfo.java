// Stand-in for the TopOn ad SDK (not the real SDK): ad info passed to listeners; it holds nothing.
package com.anythink.core.api;

public class ATAdInfo {
}
