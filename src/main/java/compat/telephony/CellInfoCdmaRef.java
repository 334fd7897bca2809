/*
 * Provides a constructor handle for CellInfoCdma and handles to the private fields that hold its
 * CDMA identity and signal strength. Those values are objects of the types covered by
 * CellIdentityCdmaRef and CellSignalStrengthCdmaRef.
 */
package compat.telephony;

import android.telephony.CellInfoCdma;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

public final class CellInfoCdmaRef {

    public static final Class targetClass = CellInfoCdma.class;

    public static final ConstructorRefBuilder cellInfoFactory;

    public static final FieldRefBuilder cellIdentityField;

    public static final FieldRefBuilder signalStrengthField;

    static {
        cellInfoFactory = new ConstructorRefBuilder<>().setTargetClass(CellInfoCdma.class);
        // The field names include the radio type, so the GSM ref binds differently named fields.
        cellIdentityField = new FieldRefBuilder<>().setTargetClass(CellInfoCdma.class).setFieldName("mCellIdentityCdma");
        signalStrengthField = new FieldRefBuilder<>().setTargetClass(CellInfoCdma.class).setFieldName("mCellSignalStrengthCdma");
    }
}
