/*
 * Gives reflective read and write access to the private service field of AutofillManager
 * instances. The class is marked for API 26 (O).
 */
package compat.autofill;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.autofill.AutofillManager;

import compat.reflect.FieldRefBuilder;

@TargetApi(Build.VERSION_CODES.O)
public final class AutofillHidden {
    public static final Class autofillManagerClass = AutofillManager.class;
    public static final FieldRefBuilder<Object> serviceField = new FieldRefBuilder<Object>()
            .setTargetClass(AutofillManager.class)
            .setFieldName("mService");
}
