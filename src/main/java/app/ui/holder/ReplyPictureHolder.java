/*
 * Binds the reply picture grid: a CustomGridLayout root holding three picture slots. Each slot is
 * a separate ReplayPictureHolder built through attach on its own child id, so a caller updates one
 * picture through item1Panel, item2Panel or item3Panel. Each inflate overload ends in bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.CustomGridLayout;

import net.pro.playmods.R;

/**
 * 评论图片
 */
public final class ReplyPictureHolder extends BaseViewHolder {

    public CustomGridLayout root;

    public ReplayPictureHolder item1Panel;

    public ReplayPictureHolder item2Panel;

    public ReplayPictureHolder item3Panel;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ReplyPictureHolder bindView(View view, View parent, int position) {
        // The root must be a CustomGridLayout; any other view type throws here.
        this.root = (CustomGridLayout) (view == null ? parent : view);
        // Each slot is a new holder instance, so the three slots share no bound fields.
        this.item1Panel = new ReplayPictureHolder().attach(root.findViewById(R.id.fragment_replay_picture_item_1));
        this.item2Panel = new ReplayPictureHolder().attach(root.findViewById(R.id.fragment_replay_picture_item_2));
        this.item3Panel = new ReplayPictureHolder().attach(root.findViewById(R.id.fragment_replay_picture_item_3));

        return this;
    }

    @Override
    public ReplyPictureHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_reply_picture);
    }

    @Override
    public ReplyPictureHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ReplyPictureHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot true with a non-null parent makes LayoutInflater return the parent, which
        // becomes root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ReplyPictureHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 for every bind.
        return 1;
    }
}
