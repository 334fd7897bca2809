/*
 * Binds the video play title bar: a back button, an icon, a download button and a title view under
 * a VideoTitleBarLayout root. Each inflate overload ends in bindView, which sets root first and
 * then finds the four children by id from the net.pro.playmods.R resources.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.android.widget.video.VideoTitleBarLayout;
import com.dalbera.video.widget.VideoTitleView;

import net.pro.playmods.R;

/**
 * 标题
 */
public final class VideoTitleHolder extends BaseViewHolder {

    public VideoTitleBarLayout root;

    /**
     * 返回按钮
     */
    public ImageView backButton;

    /**
     * 图标
     */
    public ImageView iconView;

    /**
     * 下载按钮
     */
    public GameDownloadHorizontalIBtn downloadButton;

    /**
     * 标题
     */
    public VideoTitleView titleView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VideoTitleHolder bindView(View view, View parent, int position) {
        // The root must be a VideoTitleBarLayout; with a null view the parent is cast instead.
        this.root = (VideoTitleBarLayout) (view == null ? parent : view);
        this.backButton = root.findViewById(R.id.fragment_video_play_back);
        this.iconView = root.findViewById(R.id.fragment_video_play_icon);
        // The download button is a GameDownloadHorizontalIBtn, so the view under this id must be
        // that type when the result is assigned.
        this.downloadButton = root.findViewById(R.id.fragment_video_play_btn);
        // titleView is a VideoTitleView rather than a plain TextView, matching the widget declared
        // for this id.
        this.titleView = root.findViewById(R.id.fragment_video_play_title);

        return this;
    }

    @Override
    public VideoTitleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_video_play_title_layout);
    }

    @Override
    public VideoTitleHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VideoTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Example chain: inflate(inflater) selects the title layout, then a null parent, then
        // attachToRoot true, so LayoutInflater returns the new title bar itself.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VideoTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed view type 1.
        return 1;
    }
}
