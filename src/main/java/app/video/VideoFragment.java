/*
 * Video player screen that gives a title bar the presenter's game info and a back listener, then
 * defers to the base player setup. The back listener leaves full screen through getPlayerView,
 * which exposes the inherited playback controller. The title bar is visible only in full screen
 * while a controller layout exists and reports its screen as selected.
 */
package app.video;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.widget.video.VideoTitleBarLayout;

import net.pro.playmods.R;

import app.extra.view.ExtraBaseView;
import app.game.detail3.GameDetailFragment;
import app.video.fragment.VideoPlayFragment;
import app.video.player.listener.VideoControlDelegate;

/**
 * 视频fragment
 */
public class VideoFragment extends VideoPlayFragment<GameDetailFragment> implements ExtraBaseView{
    public VideoTitleBarLayout titleBar;

    // Lets the back click listener reach the inherited player control
    public static VideoControlDelegate getPlayerView(VideoFragment fragment) {
        return fragment.playbackController;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_video_play_layout;
    }

    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        // titleBar is assigned here and used later by onFullScreenChange, so that callback relies
        // on initView having run first.
        titleBar = contentView.findViewById(R.id.fragment_game_video_play_title_layout);
        titleBar.setGameInfo(presenter.getGameInfo());
        titleBar.setBackClickListener(new BackClickListener(this));
        super.initView(contentView, inflater);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onFullScreenChange(boolean fullScreen) {
        // The null check keeps this from failing before a controller layout exists; for example,
        // fullScreen true with controllerLayout null gives INVISIBLE, and leaving full screen
        // always hides the bar.
        titleBar.setVisibility(fullScreen && controllerLayout != null && controllerLayout.isScreenSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public String getPageName() {
        return "VideoFragment";
    }
}
