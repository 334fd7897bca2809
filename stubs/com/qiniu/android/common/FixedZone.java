// Stand-in for the Qiniu cloud upload SDK (com.qiniu.android.common.FixedZone): the region of the bucket.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zoneNa0 = new FixedZone();
}
