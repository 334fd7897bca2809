/*
 * Hosts a tabbed page of pre-register lists. initAdapter adds one TorsanorListFragment per entry
 * in tabTitles. initView wires the toolbar's navigation icon and its menu. The navigation click
 * goes through NavigationClickListener and reloadFragment to the activity's back handling. The
 * record menu item opens either the records page or the login page, depending on login state.
 * start opens the page through ActivityLauncher with extras for title and menu settings.
 */
package fragment.bespeak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import torsanor.records.fragment.TorsanorRecordsBaseFragment;
import torsanor.records.view.TorsanorRecordsBaseView;
import app.base.ui.ViewPager2TabFragment;
import app.activity.launch.ActivityLauncher;

import app.ui.holder.TorsanorFragmentHolder;

import com.blankj.utilcode.util.StringUtils;

public class TorsanorFragment extends ViewPager2TabFragment<TorsanorRecordsBaseFragment, TorsanorFragmentHolder> implements TorsanorRecordsBaseView {

    /**
     * The array's length sets how many tabs and list fragments there are, and its order is the tab
     * order.
     */
    public String[] tabTitles = new String[]{
            StringUtils.getString(R.string.playmods_260_text_fastest_online),

            StringUtils.getString(R.string.playmods_260_text_registered_most)};

    // Lets the navigation click listener call the base class's handler.
    public static void reloadFragment(TorsanorFragment fragment) {
        // The navigation icon runs the host activity's back handling rather than reloading anything.
        fragment.activity.onBackPressed();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("title_linear", false);
        intent.putExtra("has_menu", true);

        // The intent carries only extras; the class to open is passed to ActivityLauncher
        // separately.
        ActivityLauncher.startWithIntent(context, TorsanorFragment.class, intent);
    }

    @Override
    public void initAdapter() {
        for (int i = 0; i < tabTitles.length; i++) {
            TorsanorListFragment fragment = new TorsanorListFragment();
            Bundle bundle = new Bundle();
            // Indices start at 1, so the first tab's list gets index 1 and the second tab's list
            // gets index 2.
            bundle.putInt("index", i + 1);
            bundle.putBoolean("has_title", false);
            fragment.setArguments(bundle);
            // Fragments are added in loop order, so each one lines up with the title at the same
            // array index.
            presenter.add(fragment);
        }
    }

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public String getPageName() {
        return "TorsanorFragment";
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);

        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        binding.toolbar.inflateMenu(net.pro.playmods.R.menu.menu_torsanor);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the record item is handled here; returning false for any other id leaves
                // that item unconsumed.
                if (item.getItemId() == net.pro.playmods.R.id.menu_torsanor_my_record) {
                    // When logged in the pre-register records page opens, and otherwise the login
                    // page opens.
                    if (LibApplication.instance.isLoggedIn()) {
                        LibApplication.instance.openTorsanorRecords(activity);
                    } else {
                        LibApplication.instance.openLoginPage(activity);
                    }
                    // Returning true marks the tap as consumed whichever page was opened.
                    return true;
                }
                return false;
            }
        });
    }
}
