/*
 * Provides a constructor handle for CellIdentityGsm and handles to its private mMcc, mMnc, mLac
 * and mCid fields. With them a caller can create an identity and then set its four values one at a
 * time through reflection.
 */
package compat.telephony;

import android.telephony.CellIdentityGsm;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

public final class CellIdentityGsmRef {

    public static final Class targetClass = CellIdentityGsm.class;

    public static final ConstructorRefBuilder cellIdentityFactory;

    public static final FieldRefBuilder mccField;

    public static final FieldRefBuilder mncField;

    public static final FieldRefBuilder lacField;

    public static final FieldRefBuilder cidField;

    static {
        // The builders are raw types, so values written through these handles are checked against
        // the platform's field types only at run time.
        cellIdentityFactory = new ConstructorRefBuilder<>().setTargetClass(CellIdentityGsm.class);
        mccField = new FieldRefBuilder<>().setTargetClass(CellIdentityGsm.class).setFieldName("mMcc");
        mncField = new FieldRefBuilder<>().setTargetClass(CellIdentityGsm.class).setFieldName("mMnc");
        lacField = new FieldRefBuilder<>().setTargetClass(CellIdentityGsm.class).setFieldName("mLac");
        cidField = new FieldRefBuilder<>().setTargetClass(CellIdentityGsm.class).setFieldName("mCid");
    }
}
