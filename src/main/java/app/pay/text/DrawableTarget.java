/*
 * A Glide target base with an empty onResourceReady for callers to override; onLoadCleared and
 * onLoadFailed both route their drawable to onLoadStarted, so a subclass overriding that one
 * method sees placeholder, error and cleared drawables alike.
 */
package app.pay.text;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableTarget<Z extends Drawable> extends SimpleTarget<Z> {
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
