/*
 * Hosts three child fragments behind a tab bar and swaps them into R.id.layout_frame when a tab is
 * clicked. It also shows a drop-down popup of choices that belongs to the first tab. initView
 * attaches the main binding and wires the tab bar, the user-tab header and the popup list, and tab
 * clicks arrive in onItemClick, which builds or reuses the matching child. The popup opens only
 * while the first child is added and visible, and a choice made in it is forwarded to that child
 * and copied into the title text. Refresh requests go to whichever child is visible, and
 * refreshData re-applies the stored tab selection.
 */
package app.tk.main.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.TkMainArchiveMainTabUserLayout;
import com.dalbera.archive.widget.TabLayout;

import app.archive.tk.fragment.archive.ArchiveNewFragment;
import app.archive.tk.fragment.archive.TkArchiveTopFragment;
import app.archive.user.ui.ArchiveUserMainFragment;
import app.base.ui.BaseFragment;
import app.base.ui.TitleFragment;
import app.callback4.ViewHolderBinder;
import app.callback4.SourceProvider;
import app.catalog.fragment.search.CookbookFragment;
import app.contract.base.DataView;
import app.ui.holder.ArchiveMainBinding;
import app.ui.holder.ArchiveTypeChoiceHolder;

public class MainArchiveFragment extends TitleFragment<CookbookFragment> implements DataView {
    private ArchiveMainBinding mainBinding = new ArchiveMainBinding();
    /**
     * The rootLayout of this holder is both the popup's content view and the tab layout handed to
     * the first child, so one view instance is shared between them.
     */
    private ArchiveTypeChoiceHolder popupBinding = new ArchiveTypeChoiceHolder();
    /**
     * Created lazily on the first showPopup call and cleared in onDestroy.
     */
    private PopupWindow popupWindow;

    /**
     * Each child field holds the fragment returned by the last showFirstFragment call for its tab
     * and stays null until that tab is first chosen.
     */
    private ArchiveUserMainFragment firstFragment;
    private TkArchiveTopFragment secondFragment;
    private ArchiveNewFragment thirdFragment;

    /**
     * The tab that refreshData re-applies; it is 0 unless selectDefaultTab has changed it.
     */
    private int selectedTab = 0;

    private static final int TAB_INDEX_0 = 0, TAB_INDEX_1 = 1, TAB_INDEX_2 = 2;


    public MainArchiveFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_main_archive_layout;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);

        mainBinding.attach(view);

        // Tab clicks are delivered to this fragment's own onItemClick.
        mainBinding.tabsHolder.tabLayout.setOnItemClickListener(this);

        mainBinding.tabsHolder.userLayout.setListener(new TkMainArchiveMainTabUserLayout.TabClickListener() {
            @Override
            public void onTabClick() {
                // The popup belongs to the first tab, so header clicks do nothing while another
                // child is showing.
                if (firstFragment != null && firstFragment.isAdded() && !firstFragment.isHidden()) {
                    showPopup();
                }
            }
        });

        // Inflated once here so the same root view serves every popup and can be given to the
        // first child.
        popupBinding.inflate(inflater);
        popupBinding.rootLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int index, Integer currentClick) {
                // Any exception from forwarding the choice or from reading the clicked child as a
                // TextView, such as a null first child, is swallowed, so the popup below is still
                // dismissed.
                try {
                    firstFragment.onItemClick(view, index, currentClick);
                    // currentClick is used directly as the child index of the popup list to find
                    // the title text.
                    TextView child = (TextView) popupBinding.rootLayout.getChildAt(currentClick);
                    mainBinding.tabsHolder.titleText.setText(child.getText().toString());
                } catch (Exception e) {

                }

                dismissPopup();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopup();
        // Dropping the window means a later showPopup creates a fresh one.
        popupWindow = null;
    }

    @Override
    public void onRefresh() {
        // Only the first visible child, checked in the order first, second, third, is refreshed;
        // if none is added and visible nothing happens.
        if (firstFragment != null && firstFragment.isAdded() && !firstFragment.isHidden()) {
            firstFragment.onRefresh();
        } else if (secondFragment != null && secondFragment.isAdded() && !secondFragment.isHidden()) {
            secondFragment.onRefresh();
        } else if (thirdFragment != null && thirdFragment.isAdded() && !thirdFragment.isHidden()) {
            thirdFragment.onRefresh();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        mainBinding.tabsHolder.tabLayout.setSelectView(selectedTab);
    }

    @Override
    public void onItemClick(View view, int position, Integer currentClick) {
        dismissPopup();
        // Integer division maps two click positions onto each tab: 0 and 1 give tab 0, 2 and 3
        // give tab 1, 4 and 5 give tab 2. Larger values match no branch and only close the popup.
        Integer index = currentClick / 2;
        if (index == TAB_INDEX_0) {
            // The SourceProvider builds a new child only when one is asked for. The chosen tab's
            // current instance is passed first, followed by the other two, and the returned
            // fragment is stored so later clicks pass it back.
            firstFragment = (ArchiveUserMainFragment) BaseFragment.showFirstFragment(activity, this, R.id.layout_frame, new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            ArchiveUserMainFragment fragment = new ArchiveUserMainFragment();
                            // The child receives the shared popup list here.
                            fragment.setTabLayout(popupBinding.rootLayout);
                            Bundle extras = new Bundle();
                            extras.putBoolean("has_title", false);
                            fragment.setArguments(extras);
                            new ViewHolderBinder<Integer>() {
                                @Override
                                public void onItemClick(View view, int index, Integer currentClick) {
                                    mainBinding.tabsHolder.tabLayout.setSelectView(index);
                                }
                            };
                            return fragment;
                        }

                    }, firstFragment, secondFragment, thirdFragment
            );

        } else if (TAB_INDEX_1 == index) {
            secondFragment = (TkArchiveTopFragment) BaseFragment.showFirstFragment(activity, this, R.id.layout_frame, new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            TkArchiveTopFragment fragment = new TkArchiveTopFragment();
                            Bundle extras = new Bundle();
                            extras.putBoolean("has_title", false);
                            extras.putString("type", "0");
                            fragment.setArguments(extras);
                            return fragment;
                        }

                    }, secondFragment, firstFragment, thirdFragment
            );

        } else if (TAB_INDEX_2 == index) {
            thirdFragment = (ArchiveNewFragment) BaseFragment.showFirstFragment(activity, this, R.id.layout_frame, new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            ArchiveNewFragment fragment = new ArchiveNewFragment();
                            Bundle extras = new Bundle();
                            extras.putBoolean("has_title", false);
                            extras.putString("type", "1");
                            fragment.setArguments(extras);
                            return fragment;
                        }

                    }, thirdFragment, secondFragment, firstFragment
            );

        }
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showPopup() {
        if (popupWindow == null) {
            // Outside touches and focus let the popup close when the user taps elsewhere, and the
            // empty drawable gives the window a background.
            popupWindow = new PopupWindow(activity);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Set on every call because the same root view is reused each time.
        popupWindow.setContentView(popupBinding.rootLayout);

        // Half of the gap between the header width and the popup's minimum width centers the popup
        // under the header. For example, a 300 px header and a 200 px popup give off 100 and an x
        // offset of 50.
        int off = mainBinding.tabsHolder.userLayout.getWidth() - popupBinding.rootLayout.getMinimumWidth();

        popupWindow.showAsDropDown(mainBinding.tabsHolder.userLayout, off / 2, 0);
    }

    @Override
    public String getPageName() {
        return "TKMainArchiveFragment";
    }

    public void selectDefaultTab() {
        // The stored value is applied at once if the tab layout exists; otherwise refreshData
        // applies it later.
        selectedTab = TAB_INDEX_2;
        TabLayout tabLayout = mainBinding.tabsHolder.tabLayout;
        if (tabLayout != null) {
            tabLayout.setSelectView(TAB_INDEX_2);
        }
    }
}
