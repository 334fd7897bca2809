package compat.telephony;

import android.telephony.CellSignalStrengthCdma;

import app.common.runtime.reflect.core.ConstructorRef;
import app.common.runtime.reflect.core.FieldRef;

public final class CellSignalStrengthCdmaRef {

    /**
     * Public class referenced directly; its five signal values are private fields.
     */
    public static final Class targetClass = CellSignalStrengthCdma.class;

    public static final ConstructorRef signalStrengthFactory;

    public static final FieldRef cdmaDbmField;

    public static final FieldRef cdmaEcioField;

    public static final FieldRef evdoDbmField;

    public static final FieldRef evdoEcioField;

    public static final FieldRef evdoSnrField;

    static {
        // Constructor handle with no parameter types given.
        signalStrengthFactory = new ConstructorRef<>().inClass(CellSignalStrengthCdma.class);
        // Each private field resolves on its own, so a renamed one leaves only that reference
        // unresolved.
        cdmaDbmField = new FieldRef<>().inClass(CellSignalStrengthCdma.class).named("mCdmaDbm");
        cdmaEcioField = new FieldRef<>().inClass(CellSignalStrengthCdma.class).named("mCdmaEcio");
        evdoDbmField = new FieldRef<>().inClass(CellSignalStrengthCdma.class).named("mEvdoDbm");
        evdoEcioField = new FieldRef<>().inClass(CellSignalStrengthCdma.class).named("mEvdoEcio");
        evdoSnrField = new FieldRef<>().inClass(CellSignalStrengthCdma.class).named("mEvdoSnr");
    }
}
