// Stand-in for the Appnext SDK (com.appnext.core.callbacks.OnVideoEnded).
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
