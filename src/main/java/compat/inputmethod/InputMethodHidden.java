/*
 * Gives reflective read and write access to the service field held by each InputMethodManager
 * instance, resolved on first use.
 */
package compat.inputmethod;

import android.view.inputmethod.InputMethodManager;

import compat.reflect.FieldRefBuilder;

public final class InputMethodHidden {
    public static final Class inputMethodManagerClass = InputMethodManager.class;
    public static final FieldRefBuilder<Object> serviceField = new FieldRefBuilder<Object>()
            .setTargetClass(InputMethodManager.class)
            .setFieldName("mService");
}
