/*
 * Binds a watch-video dialog made of a close icon, an ad content frame with a ratio-aware
 * placeholder image, a confirm button and a second button referenced as getAdFree. Layout and ids
 * come from the audience ad module's R class. inflate loads the dialog layout and hands it to
 * bindView, which resolves each child by id from a FrameLayout root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalbera.ad.audience.R;
import com.dalbera.lib.widget.custom.CustomFrameLayout;
import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class WatchVideoDialogHolder extends ViewBinder {
    public FrameLayout root;
    public ImageView close;
    public CustomFrameLayout adContent;
    public RatioImageView placeholder;
    public SolidTextView sure;
    public SolidTextView getAdFree;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public WatchVideoDialogHolder bindView(View target, View fallback, int position) {
        // Target wins when non-null. The chosen view must be a FrameLayout or the cast throws.
        root = (FrameLayout) (target == null ? fallback : target);
        close = root.findViewById(R.id.dlg_game_detail_watch_video_close);
        // adContent is a CustomFrameLayout from the widget library. Its contents are not added
        // here, so callers fill it after binding.
        adContent = root.findViewById(R.id.dlg_game_detail_watch_video_ad_content);
        // The placeholder is a RatioImageView. Nothing here shows or hides it relative to
        // adContent.
        placeholder = root.findViewById(R.id.dlg_game_detail_watch_video_placeholder);
        sure = root.findViewById(R.id.dlg_game_detail_watch_video_sure);
        getAdFree = root.findViewById(R.id.dlg_game_detail_watch_video_get_ad_free);
        return this;
    }

    @Override
    public WatchVideoDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_game_detail_watch_video);
    }

    @Override
    public WatchVideoDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public WatchVideoDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // attachToRoot defaults to true. With a non-null parent, LayoutInflater returns the
        // parent, which then becomes the bound root.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public WatchVideoDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 regardless of instance.
        return 1;
    }
}
