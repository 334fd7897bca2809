/*
 * Lists local apps in a four-column grid for import, with a search box that filters through the
 * presenter and a button that installs the selected items. initView must run before any listener
 * or callback that touches binding, because it attaches the holder and wires every control.
 * Presenter callbacks that add or remove entries change items on a posted Runnable and then
 * refresh the adapter and empty state. The move, rename, install and uninstall callbacks only
 * refresh the import count. searchKeyword, kept by onSearchChanged, chooses which empty text is
 * shown.
 */
package app.local.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout;

import ui.adapter.local.LocalItemAdapter;
import ui.detail.ArchiveDetailPresenter;
import app.download.task.AppData;
import permission.storage.ui.AndroidDataPermissionFragment;
import app.ui.helper.ScreenUtils;
import app.ui.launch.ActivityLauncher;
import app.plugin.ads.ResumeListener;
import app.callback4.SimpleTextWatcher;
import local.apps.LocalAppsPresenter;
import app.ui.stats.StatEvents;
import app.host.util.ToastUtils;
import app.ui.holder.VsLocalHolder;

/**
 * 本地导入
 */
public class LocalImportFragment extends VSLocalBaseFragment<LocalAppsPresenter, LocalItemAdapter> implements ArchiveDetailPresenter {

    /**
     * Null until initView attaches the holder; the package's click listeners reach it through
     * getBinding.
     */
    private VsLocalHolder binding;

    /**
     * Last text typed into the search box; it stays null before any typing, which getEmptyText
     * treats the same as an empty string.
     */
    private String searchKeyword;

    private PackageInfoNoticeLayout noticeLayout;

    /**
     * Static accessor that lets the click listeners in this package read the private binding; it
     * returns null if initView has not run yet.
     */
    public static VsLocalHolder getBinding(LocalImportFragment fragment) {
        return fragment.binding;
    }

    /**
     * Logs a stat event, then hands requestStorageAccess a Runnable that opens this fragment as a
     * titled page hosted by BaseActivity; both boolean flags are passed as false.
     */
    public static void startLocalImport(final Context context) {
        StatEvents.logSkList("导入本机应用");
        AndroidDataPermissionFragment.requestStorageAccess(
                context,
                new Runnable() {
                    @Override
                    public void run() {
                        Intent middleIntent = new Intent();
                        middleIntent.setClass(context, BaseActivity.class);
                        ActivityLauncher.launchWithTitleIntent(context,
                                LocalImportFragment.class,
                                context.getResources().getString(R.string.text_local_import),
                                middleIntent);
                    }
                },
                false,
                false);
    }

    /**
     * Called after every text change, so typing "ab" calls filterApps("a") and then
     * filterApps("ab"); the latest text is kept for getEmptyText.
     */
    public void onSearchChanged(String text) {
        searchKeyword = text;
        presenter.filterApps(text);
    }

    @Override
    public TextView importCountView() {
        // The install button doubles as the view that shows the import count.
        return binding.installButton;
    }

    @Override
    public void bindData(final AppData data) {
        // The add, the adapter refresh and the empty-state check run together in one posted step,
        // with onEmpty after the notify.
        post(new Runnable() {
            @Override
            public void run() {
                items.add(data);
                adapter.notifyDataSetChanged();
                onEmpty();
            }
        });
    }

    @Override
    public void onPackageMoved(String from, String to) {
        updateImportCount();
    }

    @Override
    public void bindLinkData(final AppData data) {
        // Mirrors bindData: the entry is removed, the adapter is refreshed and the empty state is
        // checked in one posted step.
        post(new Runnable() {
            @Override
            public void run() {
                items.remove(data);
                adapter.notifyDataSetChanged();
                onEmpty();
            }
        });
    }

    public void onCopyApkClicked() {
        StatEvents.logLocalImport("本地导入（勾选复制APK）");
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Four columns per row; GridLayoutManager extends LinearLayoutManager, so it satisfies the
        // return type.
        return new GridLayoutManager(activity, 4);
    }

    @Override
    public void installApp(String packageName) {
        updateImportCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_local;
    }

    @Override
    public boolean isInstalling() {
        // Reports the selected state of the copy-APK check that ToggleClickListener flips, so it
        // needs binding to be attached.
        return binding.installCheck.isSelected();
    }

    @Override
    public CharSequence getEmptyText() {
        // Returns an empty string once the fragment is no longer added, because getString needs an
        // attached context and a callback arriving after the page closes would otherwise crash
        // here.
        if (isAdded() == false) {// 防界面关闭再回回调出崩溃
            return "";
        }
        // A null or "" keyword shows the import-all text; any other keyword shows the no-results
        // text.
        if (TextUtils.isEmpty(searchKeyword)) {
            return getString(R.string.text_vs_local_import_all);
        } else {
            return getString(R.string.playmods_260_text_vs_local_search_none);
        }

    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Routes adapter callbacks back to this fragment; this runs after super.initView, which
        // this code then relies on to have set up the adapter.
        adapter.setLocalCallback(this);
        StatEvents.logLocalImport("本地导入");
        // The holder is attached here, before any of the listeners below that read binding are
        // set.
        binding = (VsLocalHolder) new VsLocalHolder().attach(view);
        binding.installCheck.setOnClickListener(new ToggleClickListener(this));

        binding.searchButton.setOnClickListener(new SearchClickListener(this));

        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onSearchChanged(s.toString());
            }
        });

        binding.searchInput.setImeActionLabel(getString(R.string.text_search), EditorInfo.IME_ACTION_SEARCH);
        binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action clicks the search button, so the keyboard key and the button share
        // SearchClickListener; returning false leaves the editor's own handling of the action in
        // place.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) binding.searchButton.performClick();
                return false;
            }
        });

        binding.installQuestion.setOnClickListener(new ShowNoticeClickListener(this));
        // While the presenter has not loaded the list, every touch is consumed so the field cannot
        // be edited. The toast fires only on ACTION_DOWN, so one tap gives one toast rather than
        // one per move event.
        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (presenter.isNotLoaded()) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ToastUtils.getInstance().showLongToast(R.string.playmods_260_toast_vs_search_wait_for_get_local_package_list);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.installButton.setOnClickListener(new ImportClickListener(this));
        // May be null if the layout lacks this view, which is why onResume checks it.
        noticeLayout = view.findViewById(R.id.layout_vs_package_permission);
        recyclerView.setDividerHeight(0f);

        // Adds 100dp of blank space after the last row as a list footer.
        View space = new View(activity);
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(100.0F)));
        recyclerView.addFooterView(space);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticeLayout != null) {
            // Gives the notice layout a listener that reloads the list, calling onLoadMore and
            // then refreshData.
            noticeLayout.resumeIfPending(new ResumeListener() {
                @Override
                public void onResume() {
                    onLoadMore();
                    refreshData();
                }
            });
        }
    }

    @Override
    public void uninstallApp(String packageName) {
        updateImportCount();
    }

    @Override
    public void onPackageRenamed(String from, String to) {
        updateImportCount();
    }

    @Override
    public String getPageName() {
        return "VSLocalFragment";
    }
}
