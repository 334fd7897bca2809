/*
 * Copies the private theme state of one ContextThemeWrapper onto another through three field
 * handles. The handles are private, so copyThemeFields is the only way callers reach them.
 */
package compat.view;

import android.view.ContextThemeWrapper;

import compat.reflect.FieldRefBuilder;

public final class ContextThemeWrapperRef {

    public static final Class targetClass = ContextThemeWrapper.class;

    private static final FieldRefBuilder resourcesField;

    private static final FieldRefBuilder themeResourceField;

    private static final FieldRefBuilder themeField;

    static {
        resourcesField = new FieldRefBuilder<>()
                .setTargetClass(ContextThemeWrapper.class)
                .setFieldName("mResources");
        themeResourceField = new FieldRefBuilder<>()
                .setTargetClass(ContextThemeWrapper.class)
                .setFieldName("mThemeResource");
        themeField = new FieldRefBuilder<>()
                .setTargetClass(ContextThemeWrapper.class)
                .setFieldName("mTheme");
    }

    // Copies theme, resources and theme resource id from the second wrapper into the first.
    public static final void copyThemeFields(ContextThemeWrapper source, ContextThemeWrapper copy) {
        // The wrapper passed as source is the one written to, and the order is theme, then
        // resources, then theme resource id; after all three steps the target holds the same theme
        // object, resources and style id as the wrapper read from.
        themeField.set(source, themeField.get(copy));
        resourcesField.set(source, resourcesField.get(copy));
        themeResourceField.set(source, themeResourceField.get(copy));
    }
}
