/*
 * A Glide target that ignores a loaded resource by default and sends cleared and failed loads to
 * onLoadStarted. A subclass can therefore handle placeholder, error and cleared drawables by
 * overriding that one method.
 */
package app.drawable.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class EmptyDrawableTarget<Z extends Drawable> extends SimpleTarget<Z> {
    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        onLoadStarted(errorDrawable);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }
}
