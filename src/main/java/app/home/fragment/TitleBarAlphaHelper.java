/*
 * Fades the home action bar from transparent to opaque white as the first list item scrolls away,
 * and switches the bar's navigation and menu icons to unselected once it is fully opaque. attach
 * must run first: before it, setSelectedState returns early and applyScrollDelta's failure is
 * caught and printed. scrollOffset sums the deltas and is clamped at zero.
 */
package app.home.fragment;

import android.app.Activity;

import app.util.Dimens;

import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

public class TitleBarAlphaHelper {
	private static final String TAG = "d";
	private ActionBasicLayout actionBar;
	private float scrollOffset;
	private boolean navIconSelected;
	private Activity activity;
	private float scrollRange = Dimens.dp185;
	private HomeFragment homeFragment;

	public void attach(HomeFragment owner, Activity activity, ActionBasicLayout bar) {
		this.activity = activity;
		homeFragment = owner;
		actionBar = bar;
		bar.setBackgroundColor(0x00FFFFFF);
		setSelectedState(true);
	}

	public boolean isSelected() {
		return navIconSelected;
	}

	public void reapplySelection() {
		setSelectedState(navIconSelected);
	}

	public void setSelectedState(boolean selected) {
		if (activity == null) {
			return;
		}
		navIconSelected = selected;
		homeFragment.notifyVisible();
		actionBar.setNavigationIconSelect(selected);
		actionBar.setMenuItemSel(selected);
	}

	public void resetScroll() {
		applyScrollDelta(-scrollOffset);
	}

	public void applyScrollDelta(float dy) {
		try {
			scrollOffset += dy;
			if (scrollOffset < 0) {
				scrollOffset = 0;
			}
			// For example, with scrollOffset at half of scrollRange, alpha is (int)(255 * 0.5) =
			// 127; any offset at or past scrollRange caps alpha at 255.
			int alpha = (int) (255 * Math.min(scrollOffset / scrollRange, 1));
			actionBar.setBackgroundColor((alpha << 24) | 0x00FFFFFF);
			// Selection changes only when the bar crosses full opacity, so ordinary scroll frames
			// do not call setSelectedState.
			if (navIconSelected && alpha == 255) {
				setSelectedState(false);
			} else if (!navIconSelected && alpha != 255) {
				setSelectedState(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
