/*
 * Wraps a page-change listener so it receives positions in the reversed order. Each index from the
 * pager is mirrored against the adapter's count. Scroll offsets are flipped so that motion reads
 * in the other direction.
 */
package ui.viewpager.reverse;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.widget.viewpager.RLTViewPager;

public class ReversedPageChangeListener implements ViewPager.OnPageChangeListener {

    private final ViewPager.OnPageChangeListener listener;
    private int lastPosition;
    private RLTViewPager viewPager;

    public ReversedPageChangeListener(RLTViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
        // -1 until the first scroll event records a mirrored position.
        this.lastPosition = -1;
        this.viewPager = viewPager;
    }

    /**
     * Example: with 5 pages, position 1 becomes 5 - 1 - 1 = 3. With no pager or adapter, the
     * position is returned unchanged.
     */
    private int reversePosition(int position) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter != null ? adapter.getCount() - position - 1 : position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (viewPager != null) {
            // Events reach the listener only when a pager was given at construction.
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (viewPager != null) {
            // At rest the page is position itself. Mid-scroll the pager reports the left page, so
            // the right page, position + 1, is mirrored. Example: with 5 pages, position 1 at
            // offset 0.3 reports page 2 with offset 0.7.
            if (positionOffset == 0 && positionOffsetPixels == 0) {
                lastPosition = reversePosition(position);
            } else {
                lastPosition = reversePosition(position + 1);
            }
            float offset = positionOffset > 0 ? 1 - positionOffset : positionOffset;
            listener.onPageScrolled(lastPosition, offset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager != null) {
            // Example: with 4 pages, selecting index 0 reports 3.
            listener.onPageSelected(reversePosition(position));
        }
    }
}
