/*
 * Loads android.app.ContentProviderHolder by name and describes two of its instance fields: info,
 * typed as ProviderInfo, and provider, typed only as Object. The class is left non-final, unlike
 * most of its neighbours.
 */
package android.reflect;

import android.content.pm.ProviderInfo;

import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

public class ContentProviderHolderReflect {
    public static final Class holderClass = ReflectLookup.loadClass("android.app.ContentProviderHolder");
    public static final FieldRefBuilder<ProviderInfo> infoField = new FieldRefBuilder<ProviderInfo>()
            .setTargetClass(holderClass)
            .setFieldName("info");
    public static final FieldRefBuilder<Object> providerField = new FieldRefBuilder<Object>()
            .setTargetClass(holderClass)
            .setFieldName("provider");

}
