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

    /**
     * When the flag is set, the toolbar overlays the app bar, starts fully transparent and uses
     * the dark icon style; otherwise it is a plain opaque bar and activity and host stay null.
     */
    public void setup(Activity activity, boolean z2, ActionBasicLayout actionBasicLayout, GameDetailHolder gameDetailHolder) {
        this.toolbarLayout = actionBasicLayout;
        if (z2) {
            this.activity = activity;
            this.host = gameDetailHolder;
            gameDetailHolder.appBarLayout.setContentView(gameDetailHolder.appBarContent);
            gameDetailHolder.appBarLayout.setToolBar(actionBasicLayout);
            // 16777215 is 0x00FFFFFF: white RGB with zero alpha, so the bar starts invisible over
            // the cover.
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

    /**
     * Dark style means a dark status bar and selected navigation icon; the menu item selection is
     * the inverse of the flag.
     */
    public void applyStyle(boolean z2) {
        this.isDark = z2;
        StatusBarUtils.setLightStatusBar(this.activity, !z2);
        this.toolbarLayout.setNavigationIconSelect(z2);
        this.toolbarLayout.setMenuItemSel(!z2);
    }

    /**
     * Only valid after setup with the flag set, since host and activity are otherwise null.
     */
    public void onScrolled(int i2, VideoPlayFragment videoPlayFragment) {
        boolean z2;
        int i3;
        int height = this.toolbarLayout.getHeight();
        float f2 = (float) i2;
        // The cover has scrolled under the toolbar once the offset reaches cover height minus
        // toolbar height.
        if (((float) (this.host.coverView.getHeight() - height)) <= Math.abs(f2)) {
            z2 = true;
        } else {
            z2 = false;
        }
        int height2 = this.host.appBarContent.getHeight() - height;
        if (z2 && videoPlayFragment != null && videoPlayFragment.isAdded()) {
            videoPlayFragment.showPausedState();
        }
        this.host.videoFrame.scrollTo(0, -i2);
        // Alpha ramps with scroll distance over the app bar content height minus the toolbar.
        // Example: a 600 px content, 100 px toolbar and 250 px offset give 0.5, so alpha 127. A
        // zero span divides to infinity and clamps to 255.
        float abs = Math.abs(f2) / ((float) height2);
        i3 = (int) (Math.min(abs, 1.0f) * 255.0f);
        // Alpha goes in the top byte over white RGB, so the bar fades from transparent to opaque
        // white.
        this.toolbarLayout.setBackgroundColor((i3 << 24) | 16777215);
        // Switches style only on the 255 boundary, so applyStyle is not called on every scroll
        // step.
        boolean z3 = this.isDark;
        if (z3 && i3 == 255) {
            applyStyle(false);
        } else if (!z3 && i3 != 255) {
            applyStyle(true);
        }
    }
}
