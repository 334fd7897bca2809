// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAdFormat).
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
