package compat.telephony;

import android.telephony.CellInfoCdma;

import app.common.runtime.reflect.core.ConstructorRef;
import app.common.runtime.reflect.core.FieldRef;

public final class CellInfoCdmaRef {

    /**
     * Public class referenced directly; members below are private.
     */
    public static final Class targetClass = CellInfoCdma.class;

    public static final ConstructorRef cellInfoFactory;

    public static final FieldRef cellIdentityField;

    public static final FieldRef signalStrengthField;

    static {
        // Constructor handle with no parameter types given.
        cellInfoFactory = new ConstructorRef<>().inClass(CellInfoCdma.class);
        // Private identity and signal fields, named with the CDMA suffix.
        cellIdentityField = new FieldRef<>().inClass(CellInfoCdma.class).named("mCellIdentityCdma");
        signalStrengthField = new FieldRef<>().inClass(CellInfoCdma.class).named("mCellSignalStrengthCdma");
    }
}
