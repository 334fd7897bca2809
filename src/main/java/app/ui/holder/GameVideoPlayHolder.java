/*
 * Binds the game video-play screen: the VideoTitleBarLayout root is cast, then its play area and
 * title area are handed to nested holders so each manages its own part. The inflate overloads only
 * add defaults before bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.video.VideoTitleBarLayout;

import net.pro.playmods.R;

public final class GameVideoPlayHolder extends BaseViewHolder {
    public VideoTitleBarLayout root;
    public VideoPlayBinder playLayout;
    public VideoTitleHolder titleLayout;

    @Override
    public GameVideoPlayHolder bindView(View view, View defaultView, int type) {
        this.root = (VideoTitleBarLayout) (null == view ? defaultView : view);
        // The nested holders are created afresh on every bindView call, so calling bindView again
        // replaces both fields with new instances bound to the new root.
        this.playLayout = new VideoPlayBinder().attach(this.root.findViewById(R.id.fragment_video_play_layout));
        this.titleLayout = new VideoTitleHolder().attach(this.root.findViewById(R.id.fragment_game_video_play_title_layout));
        return this;
    }

    @Override
    public GameVideoPlayHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_video_play_layout);
    }

    @Override
    public GameVideoPlayHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public GameVideoPlayHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public GameVideoPlayHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // Returns bindView's result, which is this same holder.
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
