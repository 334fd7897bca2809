/*
 * Supplies empty bodies for all three ViewPager page-change callbacks, so a subclass overrides
 * only the ones it uses.
 */
package app.callback.pager;

import androidx.viewpager.widget.ViewPager;

public class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    public void onPageScrollStateChanged(int state) {}
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    public void onPageSelected(int position) {}
}
