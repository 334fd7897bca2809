/*
 * Keeps an ordered list of fragments and an index to the current one, for a presenter whose view
 * is a PagerListener. Callers fill the list with add, set the index with setIndex or restoreState,
 * and then act on the fragment at that index through markCurrentVisible, dispatchHiddenChanged or
 * getCurrent. Neither setter checks the index against the list size, so the accessors catch the
 * out-of-range error instead.
 */
package app.ui.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.ui.BaseFragment;
import app.list.PagerListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentPager<IModelImp extends PagerListener> extends BasePresenter<IModelImp> {

    public int index = 0;

    public List<BaseFragment> fragments = new ArrayList<>();

    public int getIndex() {
        return index;
    }

    public void markCurrentVisible() {
        try {
            fragments.get(index).markVisible();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dispatchHiddenChanged(boolean hidden) {
        try {
            ((Fragment) fragments.get(index)).onHiddenChanged(hidden);
        } catch (Exception ex) {
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return fragments.size();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Reads the saved index under "index_main" and keeps the current index when the key is
        // absent. The value is not clamped, so a stored 5 with two fragments makes getCurrent
        // return null.
        index = savedInstanceState.getInt("index_main", index);
    }

    public void add(BaseFragment fragment) {
        fragments.add(fragment);
    }

    public void clear() {
        fragments.clear();
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T getCurrent() {
        try {
            // The cast to T is erased to BaseFragment, so asking for the wrong subtype fails at
            // the caller's assignment, not inside this catch; the catch only turns a bad index
            // into null.
            return (T) fragments.get(index);
        } catch (Exception ex) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseFragment> T getAt(int index) {
        // Bounds are checked before the list is touched: with three fragments, index -1 or 3
        // returns null.
        if (index < 0 || index >= fragments.size()) {
            return null;
        }
        try {
            return (T) fragments.get(index);
        } catch (Exception ex) {
            return null;
        }
    }

    public List<BaseFragment> getFragments() {
        // Returns the live list, so a caller that changes it changes what the pager holds.
        return fragments;
    }
}
