/*
 * Gives reflective read and write access to the static service field of Toast; a failed read
 * returns null.
 */
package compat.widget;

import android.widget.Toast;

import compat.reflect.StaticFieldRefBuilder;

public final class ToastHidden {
    public static final Class toastClass = Toast.class;
    public static final StaticFieldRefBuilder<Object> sService = new StaticFieldRefBuilder<>()
            .setTargetClass(Toast.class)
            .setFieldName("sService");
}
