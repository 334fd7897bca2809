/*
 * A ViewPager adapter that returns fragments from a list supplied through setFragments. That list
 * must be set before the pager asks for the count or for an item.
 */
package app.ui.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public FragmentPagerListAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every current page as gone when the data set changes, so all pages
        // are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment's hashCode, so a different fragment placed at the same
        // position gets a new id.
        return fragments.get(position).hashCode();
    }
}
