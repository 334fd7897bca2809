/*
 * Glide target that shows every load event in an ImageView held through a weak reference, then
 * forwards the same event to a wrapped target. The view gets the placeholder, error drawable or
 * result, and the delegate still runs its own handling.
 */
package app.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

public class DelegatingImageTarget<Z> extends SimpleTarget<Z> {

    private SimpleTarget delegate;

    /**
     * Weak reference lets the view be collected while a load is pending; each callback re-reads it
     * and skips the view once it has been cleared.
     */
    private WeakReference<ImageView> imageRef;

    public DelegatingImageTarget(ImageView imageView, SimpleTarget<Z> delegate) {
        imageRef = new WeakReference<>(imageView);
        this.delegate = delegate;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        if (imageRef != null && imageRef.get() != null) {
            imageRef.get().setImageDrawable(placeholder);
        }
        if (delegate != null) {
            delegate.onLoadCleared(placeholder);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (imageRef != null && imageRef.get() != null) {
            imageRef.get().setImageDrawable(errorDrawable);
        }
        if (delegate != null) {
            delegate.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        if (imageRef != null && imageRef.get() != null) {
            imageRef.get().setImageDrawable(placeholder);
        }
        if (delegate != null) {
            delegate.onLoadStarted(placeholder);
        }
    }

    /**
     * Only Drawable and Bitmap results are shown in the view; any other resource type leaves the
     * view untouched but is still forwarded to the delegate.
     */
    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        if (imageRef != null && imageRef.get() != null) {
            if (resource instanceof Drawable) {
                imageRef.get().setImageDrawable((Drawable) resource);
            } else if (resource instanceof Bitmap) {
                imageRef.get().setImageBitmap((Bitmap) resource);
            }
        }
        if (delegate != null) {
            delegate.onResourceReady(resource, transition);
        }
    }
}
