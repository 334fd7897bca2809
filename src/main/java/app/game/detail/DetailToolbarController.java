/*
 * Keeps the game detail toolbar in step with a collapsing cover. setup picks either a transparent
 * toolbar laid over cover media or a plain white one. onScrolled fades the toolbar towards opaque
 * white as the cover scrolls off, pauses a shown video once the cover is gone, and flips the style
 * flag on crossing full opacity. onScrolled and applyStyle use the activity and holder, which
 * setup stores only in the cover-media branch.
 */
package app.game.detail;

import android.app.Activity;
import android.graphics.Color;

import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

import app.ui.holder.GameDetailHolder;
import app.util.StatusBarUtils;
import app.video.fragment.VideoPlayFragment;

public class DetailToolbarController {
    private static final String TAG = "c";
    public Activity activity;
    private boolean isDark;
    private GameDetailHolder host;
    private ActionBasicLayout toolbarLayout;

    public void setup(Activity activity, boolean hasCoverMedia, ActionBasicLayout actionBasicLayout, GameDetailHolder gameDetailHolder) {
        this.toolbarLayout = actionBasicLayout;
        if (hasCoverMedia) {
            this.activity = activity;
            this.host = gameDetailHolder;
            gameDetailHolder.appBarLayout.setContentView(gameDetailHolder.appBarContent);
            gameDetailHolder.appBarLayout.setToolBar(actionBasicLayout);
            // 16777215 is 0x00FFFFFF, white with zero alpha, so the toolbar starts fully
            // transparent over the cover.
            actionBasicLayout.setBackgroundColor(16777215);
            applyStyle(true);
            return;
        }
        actionBasicLayout.setGameDetail(true);
        actionBasicLayout.setBackgroundColor(Color.WHITE);
        actionBasicLayout.setMenuItemSel(true);
    }

    public boolean isDark() {
        return this.isDark;
    }

    public void applyStyle(boolean dark) {
        this.isDark = dark;
        StatusBarUtils.setLightStatusBar(this.activity, !dark);
        this.toolbarLayout.setNavigationIconSelect(dark);
        this.toolbarLayout.setMenuItemSel(!dark);
    }

    public void onScrolled(int verticalOffset, VideoPlayFragment videoPlayFragment) {
        boolean coverScrolledAway;
        int alpha;
        int height = this.toolbarLayout.getHeight();
        float offset = verticalOffset;
        // The cover counts as scrolled away once the absolute offset reaches the cover height
        // minus the toolbar height.
        if (this.host.coverView.getHeight() - height <= Math.abs(offset)) {
            coverScrolledAway = true;
        } else {
            coverScrolledAway = false;
        }
        int fadeRange = this.host.appBarContent.getHeight() - height;
        if (coverScrolledAway && videoPlayFragment != null && videoPlayFragment.isAdded()) {
            videoPlayFragment.showPausedState();
        }
        this.host.videoFrame.scrollTo(0, -verticalOffset);
        // Example: offset -100 with fadeRange 200 gives 0.5, so alpha is 127 and the colour is
        // 0x7FFFFFFF; larger offsets clamp to 255.
        float abs = Math.abs(offset) / fadeRange;
        alpha = (int) (Math.min(abs, 1.0f) * 255.0f);
        this.toolbarLayout.setBackgroundColor((alpha << 24) | 16777215);
        boolean wasDark = this.isDark;
        // The style changes only when full opacity is crossed, so applyStyle is not rerun on every
        // scroll event.
        if (wasDark && alpha == 255) {
            applyStyle(false);
        } else if (!wasDark && alpha != 255) {
            applyStyle(true);
        }
    }
}
