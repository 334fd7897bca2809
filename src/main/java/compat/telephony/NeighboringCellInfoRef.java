package compat.telephony;

import android.telephony.NeighboringCellInfo;

import app.common.runtime.reflect.core.FieldRef;

public final class NeighboringCellInfoRef {

    /**
     * Public class used directly; only the private fields go through reflection.
     */
    public static final Class targetClass = NeighboringCellInfo.class;

    public static final FieldRef lacField;

    public static final FieldRef cidField;

    public static final FieldRef rssiField;

    static {
        // Three private fields, each resolving independently.
        lacField = new FieldRef<>().inClass(NeighboringCellInfo.class).named("mLac");
        cidField= new FieldRef<>().inClass(NeighboringCellInfo.class).named("mCid");
        rssiField = new FieldRef<>().inClass(NeighboringCellInfo.class).named("mRssi");
    }
}
