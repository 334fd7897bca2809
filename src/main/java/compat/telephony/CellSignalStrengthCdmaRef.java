/*
 * Offers a constructor handle for CellSignalStrengthCdma and handles to five of its private
 * fields: dBm and Ec/Io for both the CDMA and the EVDO readings, plus the EVDO signal-to-noise
 * value. An object built this way is what CellInfoCdmaRef's signalStrengthField holds.
 */
package compat.telephony;

import android.telephony.CellSignalStrengthCdma;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

public final class CellSignalStrengthCdmaRef {

    public static final Class targetClass = CellSignalStrengthCdma.class;

    public static final ConstructorRefBuilder signalStrengthFactory;

    public static final FieldRefBuilder cdmaDbmField;

    public static final FieldRefBuilder cdmaEcioField;

    public static final FieldRefBuilder evdoDbmField;

    public static final FieldRefBuilder evdoEcioField;

    public static final FieldRefBuilder evdoSnrField;

    static {
        // No parameter types are configured on this constructor handle, so the five readings are
        // meant to be set afterwards through the field handles below.
        signalStrengthFactory = new ConstructorRefBuilder<>().setTargetClass(CellSignalStrengthCdma.class);
        cdmaDbmField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthCdma.class).setFieldName("mCdmaDbm");
        cdmaEcioField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthCdma.class).setFieldName("mCdmaEcio");
        evdoDbmField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthCdma.class).setFieldName("mEvdoDbm");
        evdoEcioField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthCdma.class).setFieldName("mEvdoEcio");
        evdoSnrField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthCdma.class).setFieldName("mEvdoSnr");
    }
}
