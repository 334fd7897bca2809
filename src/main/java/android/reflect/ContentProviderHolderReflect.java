package android.reflect;

import android.content.pm.ProviderInfo;

import app.base.lib.reflect.builder.FieldRefBuilder;
import app.base.lib.reflect.builder.ReflectLookup;

/**
 * The holder the system returns when a content provider is acquired.
 */
public class ContentProviderHolderReflect {
    public static final Class holderClass = ReflectLookup.findClass("android.app.ContentProviderHolder");
    /**
     * info describes the provider. provider is its binder interface, typed as Object because that
     * interface is hidden.
     */
    public static final FieldRefBuilder<ProviderInfo> infoField = new FieldRefBuilder<ProviderInfo>()
            .fieldOwner(holderClass)
            .fieldName("info");
    public static final FieldRefBuilder<Object> providerField = new FieldRefBuilder<Object>()
            .fieldOwner(holderClass)
            .fieldName("provider");

}
