package compat.telephony;

import android.telephony.CellIdentityCdma;

import app.common.runtime.reflect.core.ConstructorRef;
import app.common.runtime.reflect.core.FieldRef;

public final class CellIdentityCdmaRef {
    /**
     * Public class used directly; only the private members below go through reflection.
     */
    public static final Class targetClass = CellIdentityCdma.class;

    public static final ConstructorRef cellIdentityFactory;

    public static final FieldRef networkIdField;

    public static final FieldRef systemIdField;

    public static final FieldRef baseStationIdField;

    static {
        // Constructor handle with no parameter types given.
        cellIdentityFactory = new ConstructorRef<>().inClass(CellIdentityCdma.class);
        // Private field names; each reference resolves or fails on its own.
        networkIdField = new FieldRef<>().inClass(CellIdentityCdma.class).named("mNetworkId");
        systemIdField = new FieldRef<>().inClass(CellIdentityCdma.class).named("mSystemId");
        baseStationIdField = new FieldRef<>().inClass(CellIdentityCdma.class).named("mBasestationId");
    }
}
