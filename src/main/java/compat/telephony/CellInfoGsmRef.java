package compat.telephony;

import android.telephony.CellInfoGsm;

import app.common.runtime.reflect.core.ConstructorRef;
import app.common.runtime.reflect.core.FieldRef;

public final class CellInfoGsmRef {

    /**
     * Public class referenced directly; members below are private.
     */
    public static final Class targetClass = CellInfoGsm.class;

    public static final ConstructorRef cellInfoFactory;

    public static final FieldRef cellIdentityField;

    public static final FieldRef signalStrengthField;

    static {
        // Constructor handle with no parameter types given.
        cellInfoFactory = new ConstructorRef<>().inClass(CellInfoGsm.class);
        // Private identity and signal fields, named with the GSM suffix.
        cellIdentityField = new FieldRef<>().inClass(CellInfoGsm.class).named("mCellIdentityGsm");
        signalStrengthField = new FieldRef<>().inClass(CellInfoGsm.class).named("mCellSignalStrengthGsm");
    }
}
