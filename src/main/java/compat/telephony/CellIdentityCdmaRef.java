/*
 * Groups reflective access to CellIdentityCdma: a constructor handle for creating instances and
 * three private field handles for the network, system and base-station ids. Together they let an
 * identity object be created and then filled in one field at a time.
 */
package compat.telephony;

import android.telephony.CellIdentityCdma;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

public final class CellIdentityCdmaRef {
    public static final Class targetClass = CellIdentityCdma.class;

    public static final ConstructorRefBuilder cellIdentityFactory;

    public static final FieldRefBuilder networkIdField;

    public static final FieldRefBuilder systemIdField;

    public static final FieldRefBuilder baseStationIdField;

    static {
        cellIdentityFactory = new ConstructorRefBuilder<>().setTargetClass(CellIdentityCdma.class);
        networkIdField = new FieldRefBuilder<>().setTargetClass(CellIdentityCdma.class).setFieldName("mNetworkId");
        systemIdField = new FieldRefBuilder<>().setTargetClass(CellIdentityCdma.class).setFieldName("mSystemId");
        // The platform field name is spelled mBasestationId with a lower-case s, unlike the Java
        // field name used here.
        baseStationIdField = new FieldRefBuilder<>().setTargetClass(CellIdentityCdma.class).setFieldName("mBasestationId");
    }
}
