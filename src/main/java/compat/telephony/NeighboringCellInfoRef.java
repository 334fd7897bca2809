/*
 * Exposes handles to the private mLac, mCid and mRssi fields of NeighboringCellInfo. No
 * constructor handle is provided, so these handles work on existing instances.
 */
package compat.telephony;

import android.telephony.NeighboringCellInfo;

import compat.reflect.FieldRefBuilder;

public final class NeighboringCellInfoRef {

    public static final Class targetClass = NeighboringCellInfo.class;

    public static final FieldRefBuilder lacField;

    public static final FieldRefBuilder cidField;

    public static final FieldRefBuilder rssiField;

    static {
        lacField = new FieldRefBuilder<>().setTargetClass(NeighboringCellInfo.class).setFieldName("mLac");
        // The field names match those in CellIdentityGsmRef, but they are bound to a different
        // class.
        cidField= new FieldRefBuilder<>().setTargetClass(NeighboringCellInfo.class).setFieldName("mCid");
        rssiField = new FieldRefBuilder<>().setTargetClass(NeighboringCellInfo.class).setFieldName("mRssi");
    }
}
