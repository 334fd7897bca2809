/*
 * Cancels a ValueAnimator when it is non-null and ignores null input.
 */
package app.misc;

import android.animation.ValueAnimator;

public class AnimatorUtils {

    public static void cancelAnimator(ValueAnimator animator) {
        if (null != animator) {
            animator.cancel();
        }
    }

}
