/*
 * Shows a wrapped adapter's pages in reverse order. Positions passed in to destroy, build, title
 * and width calls are mirrored, and so are non-negative results from getItemPosition. count keeps
 * the page count last seen: adjustCurrentItem compares it with the current count, and
 * setPrimaryItem mirrors against it.
 */
package ui.viewpager.reverse;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalbera.lib.widget.viewpager.RLTViewPager;

public class ReversedPagerAdapter extends PagerAdapterWrapper {

    /**
     * Starts at the wrapped adapter's count, and adjustCurrentItem updates it after each change it
     * handles.
     */
    private int count;
    private RLTViewPager viewPager;

    public ReversedPagerAdapter(RLTViewPager viewPager, PagerAdapter wrapped) {
        super(wrapped);
        this.viewPager = viewPager;
        this.count = wrapped.getCount();
    }

    private int reversePosition(int position) {
        // Example: with 5 pages, position 0 maps to 4 and position 4 maps to 0.
        return getCount() - position - 1;
    }

    public void adjustCurrentItem() {
        int count = getCount();
        // Does nothing when the count is unchanged. Otherwise it moves to the last index of the
        // old count, at least 0, before storing the new count. Example: a change from 3 to 5 pages
        // moves to item 2.
        if (count != this.count) {
            int targetItem = this.count - 1;
            if (this.viewPager != null) {
                viewPager.setCurrentItemWithoutNotification(Math.max(0, targetItem));
            }
            this.count = count;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, reversePosition(position), object);
    }

    @Override
    public int getItemPosition(Object object) {
        int itemPosition = super.getItemPosition(object);
        // Negative values such as POSITION_NONE (-2) and POSITION_UNCHANGED (-1) pass through,
        // since mirroring them would give real indices.
        return itemPosition >= 0 ? reversePosition(itemPosition) : itemPosition;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(reversePosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(reversePosition(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, reversePosition(position));
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Mirrored against the cached count rather than getCount().
        super.setPrimaryItem(container, this.count - position - 1, object);
    }
}
