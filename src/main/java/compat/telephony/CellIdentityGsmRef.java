package compat.telephony;

import android.telephony.CellIdentityGsm;

import app.common.runtime.reflect.core.ConstructorRef;
import app.common.runtime.reflect.core.FieldRef;

public final class CellIdentityGsmRef {

    /**
     * Public class used directly; its fields are private and read by name.
     */
    public static final Class targetClass = CellIdentityGsm.class;

    public static final ConstructorRef cellIdentityFactory;

    public static final FieldRef mccField;

    public static final FieldRef mncField;

    public static final FieldRef lacField;

    public static final FieldRef cidField;

    static {
        // Constructor handle with no parameter types given.
        cellIdentityFactory = new ConstructorRef<>().inClass(CellIdentityGsm.class);
        // Four separate private field references, each resolving independently.
        mccField = new FieldRef<>().inClass(CellIdentityGsm.class).named("mMcc");
        mncField = new FieldRef<>().inClass(CellIdentityGsm.class).named("mMnc");
        lacField = new FieldRef<>().inClass(CellIdentityGsm.class).named("mLac");
        cidField = new FieldRef<>().inClass(CellIdentityGsm.class).named("mCid");
    }
}
