/*
 * Shows one screenshot slot that is either empty, with an add button, or filled, with the image
 * and a delete button, and sends taps on its views to a ScreenshotListener. showImage stores the
 * current path, switches which views are visible and loads the file through ImageLoader.
 * onFinishInflate attaches the view holder and sets the three click listeners, which read this
 * layout's private state through the static getters.
 */
package com.dalbera.plugin.virtual_space.ui.widget.picture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.plugin.virtual_space.ui.R;

import app.ui.filecallbacks.ScreenshotListener;
import app.ui.holder.VsPictureItemHolder;
import app.util.ImageLoader;

import java.io.File;

public class ResourceScreenshotItemLayout extends FrameLayout {

    /**
     * Latest path passed to showImage. Image loads that finish late compare their path against it,
     * and a tap on the delete button reports it.
     */
    private String imagePath;

    /**
     * Created with the layout, but it is attached to the layout's views only in onFinishInflate.
     */
    private VsPictureItemHolder binding = new VsPictureItemHolder();

    private ScreenshotListener actionListener;

    public ResourceScreenshotItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ScreenshotListener getActionListener(ResourceScreenshotItemLayout layout) {
        return layout.actionListener;
    }

    public static String getImagePath(ResourceScreenshotItemLayout layout) {
        return layout.imagePath;
    }

    public static VsPictureItemHolder getBinding(ResourceScreenshotItemLayout layout) {
        return layout.binding;
    }

    public void showImage(String path) {
        this.imagePath = path;
        // TextUtils.isEmpty treats null and "" alike, so either one empties the slot and clears
        // any drawable shown before.
        if (TextUtils.isEmpty(path)) {
            binding.addButton.setVisibility(VISIBLE);
            binding.deleteButton.setVisibility(GONE);
            binding.iconView.setVisibility(GONE);
            binding.iconView.setImageDrawable(null);
        } else {
            binding.addButton.setVisibility(GONE);
            binding.deleteButton.setVisibility(VISIBLE);
            binding.iconView.setVisibility(VISIBLE);
            // The launcher icon is the placeholder while the file loads; the loaded drawable
            // reaches the icon only through the target below.
            new ImageLoader.ImageRequestBuilder()
                    .context(getContext())
                    .model(new File(path))
                    .placeholder(R.mipmap.ic_launcher)
                    .target(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Drops a result from an older request. For example, after
                            // showImage("a") and then showImage("b"), a late load for "a" finds
                            // imagePath is "b" and leaves the icon alone; a later empty path
                            // blocks it the same way.
                            if (path.equals(imagePath)) {
                                binding.iconView.setImageDrawable(resource);
                            }
                        }
                    })
                    .load();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The holder is attached before its buttons get listeners below.
        binding.attach(this);
        // Delete button goes to the path callback, add button to reload, icon to the added
        // callback.
        binding.deleteButton.setOnClickListener(new UrlClickListener(this));
        binding.addButton.setOnClickListener(new ReloadClickListener(this));
        binding.iconView.setOnClickListener(new AddClickListener(this));
    }

    /**
     * Null is accepted, and then every tap does nothing, because each listener checks for a null
     * listener first.
     */
    public void setOnResourceScreenshotAction(ScreenshotListener action) {
        this.actionListener = action;
    }
}
