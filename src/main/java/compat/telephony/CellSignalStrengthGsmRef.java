package compat.telephony;

import android.telephony.CellSignalStrengthGsm;

import app.common.runtime.reflect.core.ConstructorRef;
import app.common.runtime.reflect.core.FieldRef;

public final class CellSignalStrengthGsmRef {


    /**
     * Public class referenced directly; members below are private.
     */
    public static final Class targetClass = CellSignalStrengthGsm.class;

    public static final ConstructorRef signalStrengthFactory;

    public static final FieldRef signalStrengthField;

    public static final FieldRef bitErrorRateField;

    static {
        // Constructor handle with no parameter types given.
        signalStrengthFactory = new ConstructorRef<>().inClass(CellSignalStrengthGsm.class);
        // Private strength and error rate fields, read and written by name.
        signalStrengthField = new FieldRef<>().inClass(CellSignalStrengthGsm.class).named("mSignalStrength");
        bitErrorRateField = new FieldRef<>().inClass(CellSignalStrengthGsm.class).named("mBitErrorRate");
    }
}
