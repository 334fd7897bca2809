package common.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from code.
 */
public class ViewLayoutUtils {

    /**
     * Makes the view a square of the given size in pixels; a view not yet in a layout keeps its
     * size until it is added.
     */
    public static void setViewSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }
}
