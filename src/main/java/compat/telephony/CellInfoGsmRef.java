/*
 * Provides a constructor handle for CellInfoGsm and handles to the private fields that hold its
 * GSM identity and signal strength. Those values are objects of the types covered by
 * CellIdentityGsmRef and CellSignalStrengthGsmRef.
 */
package compat.telephony;

import android.telephony.CellInfoGsm;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

public final class CellInfoGsmRef {

    public static final Class targetClass = CellInfoGsm.class;

    public static final ConstructorRefBuilder cellInfoFactory;

    public static final FieldRefBuilder cellIdentityField;

    public static final FieldRefBuilder signalStrengthField;

    static {
        cellInfoFactory = new ConstructorRefBuilder<>().setTargetClass(CellInfoGsm.class);
        // The field names include the radio type, so the CDMA ref binds differently named fields.
        cellIdentityField = new FieldRefBuilder<>().setTargetClass(CellInfoGsm.class).setFieldName("mCellIdentityGsm");
        signalStrengthField = new FieldRefBuilder<>().setTargetClass(CellInfoGsm.class).setFieldName("mCellSignalStrengthGsm");
    }
}
