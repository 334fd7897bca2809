/*
 * Groups small view utilities: drawable tinting for pressed and disabled states, hit testing in
 * screen coordinates, a reflective read of a protected View measure, and feedback for input
 * errors. showErrorMessage marks a field with a tag and turns its text red. A watcher from
 * addColorResetWatcher restores the given color on the next edit and clears the tag, so the two
 * are meant to be used together on the same field. The shared instance also records one touch-down
 * point and reports whether later coordinates have moved beyond the system touch slop.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.text.tint.TextTintCompat;
import app.widget.text.tint.TextTintModern;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.lang.reflect.Method;

public class ViewHelper {
    public static final int[] STATE_CHECKED = new int[]{16842912};
    public static final int[] STATE_CHECKED_PRESSED = new int[]{16842912, 16842919};
    public static final int[] STATE_ENABLED_PRESSED = new int[]{16842910, 16842919};
    public static final int[] STATE_NONE = new int[0];
    public static final int[] STATE_NONE_ALT = new int[0];
    public static final int[] STATE_PRESSED = new int[]{16842919};
    public static final int[] STATE_SELECTED = new int[]{16842913};
    private static final String COLOR_UPDATE_TAG = "color_update";
    private float lastX = 0.0f;
    private float lastY = 0.0f;
    private int touchSlop = 0;

    public ViewHelper() {
        // The touch slop is read once from the application context and is already scaled for the
        // device density.
        this.touchSlop = ViewConfiguration.get(LibApplication.instance).getScaledTouchSlop();
    }

    private static volatile ViewHelper instance = null;

    public static ViewHelper getInstance() {
        // Takes the lock on every call, not only the first.
        synchronized (ViewHelper.class) {
            if(instance == null) {
                instance = new ViewHelper();
            }
        }
        return instance;
    }

    public static int getSuggestedMinHeight(View view) {
        try {
            // getSuggestedMinimumHeight is protected, so it is reached by reflection; any failure
            // yields 0.
            Method declaredMethod = View.class.getDeclaredMethod("getSuggestedMinimumHeight");
            declaredMethod.setAccessible(true);
            return ((Integer) declaredMethod.invoke(view)).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isPointInView(View view, int x, int y) {
        if(view == null) {
            return false;
        }
        int[] location = new int[2];
        // Bounds come from the on-screen position plus the measured size, so x and y must be
        // screen coordinates. Both edges count as inside: with left 100 and width 50, x from 100
        // to 150 is accepted.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int measuredWidth = view.getMeasuredWidth() + left;
        int measuredHeight = view.getMeasuredHeight() + top;
        return y >= top && y <= measuredHeight && x >= left && x <= measuredWidth;
    }

    public static void applyDefaultTint(Drawable drawable, boolean enabled) {
        if(drawable == null) {
            return;
        }
        // Clearing the filter first means that re-enabling restores the original colors.
        drawable.clearColorFilter();
        if(!enabled) {
            // SRC_IN paints the gray only where the drawable has pixels, keeping its shape and
            // alpha.
            drawable.setColorFilter(LibApplication.lightGrayColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setTintColor(Drawable drawable, int color) {
        if(drawable == null) {
            return;
        }
        // Replaces any earlier filter; SRC_ATOP draws the color over the drawable's opaque areas.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static void applyPressedTint(Drawable drawable, boolean pressed) {
        if (drawable == null) {
            return;
        }
        // The filter is cleared first so that releasing the press removes the dim overlay.
        drawable.clearColorFilter();
        if (pressed) {
            drawable.setColorFilter(LibApplication.dimColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void refreshImageTint(ImageView img) {
        Drawable drawable = img.getDrawable();
        applyPressedTint(drawable, img.isPressed());
    }

    public static void refreshCompoundDrawableTint(TextView editText, int drawableId) {
        // drawableId indexes left, top, right and bottom as 0 to 3, and any other value throws. An
        // empty slot gives null, which applyPressedTint ignores.
        Drawable drawable = editText.getCompoundDrawables()[drawableId];
        applyPressedTint(drawable, editText.isPressed());
    }

    public static void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public boolean checkNickName(EditText editText) {
        // Accepts 2 to 30 characters inclusive. Any other length gives the field the red error
        // state and focus, and forces the keyboard open.
        if(editText.length() >= 2 && editText.length() <= 30) {
            return true;
        }
        showErrorText(editText, R.string.playmods_toast_input_nick_name_error);
        InputMethodHelper.getInstance().showKeyboardForced(editText);
        return false;
    }

    /**
     * Stores the point that isMoved measures against. The instance holds only one point, so only
     * one gesture can be tracked at a time.
     */
    public void setTouchDown(Float x, Float y) {
        this.lastX = x.floatValue();
        this.lastY = y.floatValue();
    }

    public boolean isMoved(Float x, Float y) {
        // Returns true once either axis has moved more than the slop: with a slop of 24, a 25 px
        // horizontal move counts, but 24 does not.
        return Math.abs(x.floatValue() - this.lastX) > ((float) this.touchSlop) || Math.abs(y.floatValue() - this.lastY) > ((float) this.touchSlop);
    }

    public void requestFocusable(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public void setTextColorSafe(TextView text, int color) {
        try {
            // Both helpers run in turn. An exception from the first skips the second and is only
            // printed.
            TextTintCompat.apply(text, color);
            TextTintModern.apply(text, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addColorResetWatcher(EditText edit, int textColor) {
        edit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            public void afterTextChanged(Editable text) {
                // Acts only while the tag set by showErrorMessage is present, then clears it so
                // later edits leave the color alone.
                if(edit.getTag() != null && edit.getTag().equals(COLOR_UPDATE_TAG)) {
                    edit.setTextColor(textColor);
                    edit.setTag(null);
                }

            }
        });
    }

    public void showErrorText(TextView editInput, int resId) {
        showErrorMessage(editInput, LibApplication.instance.getResources().getString(resId));
    }

    public void showErrorMessage(TextView editInput, String message) {
        // The tag is what the watcher from addColorResetWatcher looks for to undo the red color.
        editInput.setTag(COLOR_UPDATE_TAG);
        editInput.setTextColor(LibApplication.instance.getResources().getColor(R.color.color_red));
        ToastUtils.getInstance().showShortToast(message);
        requestFocusable(editInput);
    }
}
