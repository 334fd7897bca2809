/*
 * PagerAdapter that forwards each call it overrides unchanged to another adapter. It is a base for
 * adapters that need to change only a few calls, as ReversedPagerAdapter does with positions.
 * Data-set observers registered here are added to the wrapped adapter. Change notifications raised
 * by the wrapped adapter therefore reach them directly.
 */
package ui.viewpager.reverse;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class PagerAdapterWrapper extends PagerAdapter {

    /**
     * Fixed at construction and never null; all overrides here read from it.
     */
    @NonNull
    private final PagerAdapter wrapped;

    public PagerAdapterWrapper(@NonNull PagerAdapter wrapped) {
        this.wrapped = wrapped;
    }

    @NonNull
    public PagerAdapter getWrapped() {
        return wrapped;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        wrapped.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return wrapped.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return wrapped.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return wrapped.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return wrapped.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }
}
