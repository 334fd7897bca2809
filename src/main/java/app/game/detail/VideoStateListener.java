/*
 * Reacts to full-screen and landscape changes from the video player by showing or hiding the
 * detail page's action bar and its pager icons.
 */
package app.game.detail;

import android.view.View;

import app.ui.holder.GameDetailHolder;
import app.video.fragment.VideoPlayFragment;

public class VideoStateListener implements VideoPlayFragment.FullScreenListener {

    public final VideoFragmentSetupTask setupTask;

    public VideoStateListener(VideoFragmentSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen, boolean isLandscape) {
        // The action bar shows only when neither flag is set. For example, full screen in portrait
        // hides the action bar, while the icons stay visible because they need both flags.
        GameDetailPagerFragment.getActionBarLayout(this.setupTask.pagerFragment).setVisibleOrHidden((isFullScreen || isLandscape) ? false : true);
        // The icons are hidden only when both flags are set; every other case shows them.
        if (isFullScreen && isLandscape) {
            ((GameDetailHolder) GameDetailPagerFragment.getBindingForHeader(this.setupTask.pagerFragment)).pagerIcons.rootLayout.setVisibility(View.GONE);
        } else {
            ((GameDetailHolder) GameDetailPagerFragment.getBindingForHeader(this.setupTask.pagerFragment)).pagerIcons.rootLayout.setVisibility(View.VISIBLE);
        }
    }

}
