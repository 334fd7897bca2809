/*
 * A ViewPager2 adapter whose pages are the fragments of a list that setFragments replaces as a
 * whole.
 */
package app.ui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentStateListAdapter extends FragmentStateAdapter {

    /**
     * The list starts empty, so the pager has no pages until setFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public FragmentStateListAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentStateListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentStateListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragments(List<Fragment> fragments){
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored fragment instance is handed back as it is, rather than a new fragment being
        // built for the position.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
