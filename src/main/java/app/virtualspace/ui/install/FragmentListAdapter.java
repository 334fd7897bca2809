/*
 * Serves a caller-supplied list of fragments as pager pages. It keeps no copy of the list. Item
 * ids come from each fragment's hashCode, and every page is reported as changed on
 * notifyDataSetChanged.
 */
package app.virtualspace.ui.install;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try
        {
            // Exceptions from committing the pending fragment transaction are printed instead of
            // thrown, so a failed page update does not crash the pager. Errors still propagate.
            super.finishUpdate(container);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // setFragments must be called before the pager asks for pages. Until then fragments is
        // null and this throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id. Keying it on the fragment
        // instance means a different instance at the same position is treated as a new page.
        return fragments.get(position).hashCode();
    }

    public void setFragments(List<? extends Fragment> fragments) {
        // The list is kept by reference, so later changes to it show through. The pager only
        // notices them after notifyDataSetChanged.
        this.fragments = fragments;
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
