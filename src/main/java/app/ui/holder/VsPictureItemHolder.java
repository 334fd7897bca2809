/*
 * Binds one picture selector cell: a rounded icon, a delete control and an add control inside a
 * custom screenshot item layout. bindView casts the root and looks up all three children, and
 * getRootView returns the cast root. The inflate overloads end in inflating the cell layout and
 * binding it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.icon.RoundedCornersIconView;
import com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout;

/**
 * 功能 : 图片选择的item
 */

public final class VsPictureItemHolder extends BaseViewHolder {
    
    public RoundedCornersIconView iconView;
    public ImageView deleteButton;
    /**
     * Both the delete and add controls are bound on every cell; this class sets no visibility on
     * either.
     */
    public ImageView addButton;
    
    public ResourceScreenshotItemLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public VsPictureItemHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        // The root must be the custom item layout type; under attached inflation the parent is
        // what arrives here.
        rootLayout = (ResourceScreenshotItemLayout) realRoot;
        this.iconView = realRoot.findViewById(R.id.layout_resource_screenshots_item_icon);
        this.deleteButton = realRoot.findViewById(R.id.layout_resource_screenshots_item_delete);
        this.addButton = realRoot.findViewById(R.id.layout_resource_screenshots_item_add);
        return this;
    }
    
    @Override
    public VsPictureItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_vs_picture_selector_item);
    }
    
    @Override
    public VsPictureItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public VsPictureItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Passing a parent attaches the cell to it by default; use the four-argument form with
        // false to keep the cell's own root.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public VsPictureItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
