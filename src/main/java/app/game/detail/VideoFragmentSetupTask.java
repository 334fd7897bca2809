/*
 * Creates and attaches the video child fragment for a game detail page when run. It passes the
 * GameInfo as JSON in the fragment's arguments, links the fragment to the header's video frame and
 * a VideoStateListener, and adds it into fragment_game_detail_video_frame. It also makes the cover
 * view play the video through VideoPlayClickListener. Both listeners keep this task and reach the
 * fragment and game info through it.
 */
package app.game.detail;

import android.os.Bundle;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.setting.FragmentInfoBean;

import app.network.JsonParser;
import app.ui.holder.GameDetailHolder;
import app.video.VideoFragment;

import net.pro.playmods.R;

public class VideoFragmentSetupTask implements Runnable {

    public final GameDetailPagerFragment pagerFragment;

    public final GameInfo gameInfo;

    public VideoFragmentSetupTask(GameDetailPagerFragment pagerFragment, GameInfo gameInfo) {
        this.pagerFragment = pagerFragment;
        this.gameInfo = gameInfo;
    }

    @Override
    public void run() {
        // Replaces any earlier videoFragment on the pager; VideoPlayClickListener reads this field
        // when the cover is clicked.
        this.pagerFragment.videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", false);
        bundle.putString("playmods_data", JsonParser.getInstance().toJson(this.gameInfo));
        // Arguments are set before addChildFragments adds the fragment, so they are in place when
        // it attaches.
        this.pagerFragment.videoFragment.setArguments(bundle);
        this.pagerFragment.videoFragment.setOrientationCallback(((GameDetailHolder) GameDetailPagerFragment.getViewBinding(this.pagerFragment)).videoFrame);
        this.pagerFragment.videoFragment.setFullScreenListener(new VideoStateListener(this));
        this.pagerFragment.addChildFragments(new FragmentInfoBean(R.id.fragment_game_detail_video_frame, this.pagerFragment.videoFragment));
        ((GameDetailHolder) GameDetailPagerFragment.getViewBindingForAd(this.pagerFragment)).coverView.setOnClickListener(new VideoPlayClickListener(this));
    }

}
