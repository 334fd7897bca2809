package compat.view;

import android.view.ContextThemeWrapper;

import app.common.runtime.reflect.core.FieldRef;

public final class ContextThemeWrapperRef {

    public static final Class targetClass = ContextThemeWrapper.class;

    /**
     * Private references, used only by the copy helper below.
     */
    private static final FieldRef resourcesField;

    private static final FieldRef themeResourceField;

    private static final FieldRef themeField;

    static {
        resourcesField = new FieldRef<>()
                .inClass(ContextThemeWrapper.class)
                .named("mResources");
        themeResourceField = new FieldRef<>()
                .inClass(ContextThemeWrapper.class)
                .named("mThemeResource");
        themeField = new FieldRef<>()
                .inClass(ContextThemeWrapper.class)
                .named("mTheme");
    }

    // Copies theme, resources and theme resource id from the second wrapper into the first.
    public static final void copyThemeFields(ContextThemeWrapper source, ContextThemeWrapper copy) {
        // Order of the three copies does not matter; each is an independent field write.
        themeField.set(source, themeField.get(copy));
        resourcesField.set(source, resourcesField.get(copy));
        themeResourceField.set(source, themeResourceField.get(copy));
    }
}
