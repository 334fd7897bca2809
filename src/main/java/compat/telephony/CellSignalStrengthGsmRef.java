/*
 * Offers a constructor handle for CellSignalStrengthGsm and handles to its private signal-strength
 * and bit-error-rate fields.
 */
package compat.telephony;

import android.telephony.CellSignalStrengthGsm;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

public final class CellSignalStrengthGsmRef {


    public static final Class targetClass = CellSignalStrengthGsm.class;

    public static final ConstructorRefBuilder signalStrengthFactory;

    public static final FieldRefBuilder signalStrengthField;

    public static final FieldRefBuilder bitErrorRateField;

    static {
        signalStrengthFactory = new ConstructorRefBuilder<>().setTargetClass(CellSignalStrengthGsm.class);
        // This is the signal value inside CellSignalStrengthGsm; it is different from the field
        // that holds the whole strength object, which CellInfoGsmRef names mCellSignalStrengthGsm.
        signalStrengthField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthGsm.class).setFieldName("mSignalStrength");
        bitErrorRateField = new FieldRefBuilder<>().setTargetClass(CellSignalStrengthGsm.class).setFieldName("mBitErrorRate");
    }
}
