/*
 * A Glide target for RemoteViews. The first time an image arrives, if it is a BitmapDrawable, it
 * is passed to the subclass's onBitmapReady along with the key, views and tag given at
 * construction. The subclass applies the bitmap to the views.
 */
package app.drawable.target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class RemoteViewsTarget<Z extends Drawable> extends SimpleTarget<Z> {

    private boolean resourceReady;
    private String tag;
    private String key;
    private RemoteViews remoteViews;

    public RemoteViewsTarget(String key, RemoteViews remoteViews, String tag) {
        this.tag = tag;
        this.key = key;
        this.remoteViews = remoteViews;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    @Override
    public void onResourceReady(
        @NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // Only the first delivery is used. The flag is set even when the resource is not a
        // BitmapDrawable, so in that case onBitmapReady is never called for this target.
        if (resourceReady) {
            return;
        }
        resourceReady = true;
        if (resource instanceof BitmapDrawable) {
            onBitmapReady(key, (BitmapDrawable) resource, remoteViews, tag);
        }
    }

    public abstract void onBitmapReady(String key, BitmapDrawable bitmapDrawable, RemoteViews remoteViews, String tag);
}
