/*
 * A Glide target that hands each loaded drawable to onResult together with an id and a tag set by
 * the caller. Subclasses override onResult. onResourceReady is final, so that path cannot be
 * bypassed. The setters return this for chaining, and the fields are read only when the load
 * completes.
 */
package app.drawable.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

public class CallbackTarget<Z extends Drawable> extends EmptyDrawableTarget<Z> {

    private String tag;
    private int id;

    @Override
    public final void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        onResult(id, tag, resource);
    }

    public CallbackTarget setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CallbackTarget setId(int id) {
        this.id = id;
        return this;
    }

    public void onResult(int id, String tag, Z resource) {

    }
}
