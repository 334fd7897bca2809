/*
 * Gives a field accessor for a private View field of the AppCompat SearchView, whose Class is
 * loaded by name.
 */
package compat.appcompat.widget;

import android.view.View;

import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

public class SearchViewHidden {
    public static final Class searchViewClass =
            ReflectLookup.loadClass("androidx.appcompat.widget.SearchView");
    /**
     * If the class failed to load, get() falls back to the passed object's runtime class.
     */
    public static FieldRefBuilder<View> searchPlate = new FieldRefBuilder<View>()
            .setTargetClass(searchViewClass)
            .setFieldName("mSearchPlate");
}
