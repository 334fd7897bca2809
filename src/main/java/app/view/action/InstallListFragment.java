/*
 * Shows installed apps in a four-column grid under a header view, driven by an AppListPresenter
 * through the DownloadListView callbacks. Each add, remove, reorder or list call is posted: it
 * changes items, refreshes the adapter and then calls onEmpty, which updates the bottom notice and
 * reports emptiness to the ToggleCallback. InstallConfig's shared edit-mode flag switches the page
 * between two modes. In normal mode an AppData.EMPTY tile opens import and the notice shows. In
 * edit mode the finish and uninstall buttons show and taps toggle selection. appCallbacks lets
 * refreshApp rebind holders that showProgress registered.
 */
package app.view.action;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.widget.app.VSAppLongClick;
import com.dalbera.plugin.virtual_space.ui.widget.notice.AppItemLongClickNoticeLayout;

import app.base.ui.RecycleFragment;
import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.host.util.ThreadUtils;
import app.install.helper.InstallTaskCache;
import app.install.show.InstallItemShowBase;
import app.item.action.InstallConfig;
import app.local.fragment.LocalImportPagerFragment;
import app.plugin.ads.toggle.ToggleCallback;
import app.ui.helper.ContextUtils;
import app.ui.helper.ScreenUtils;
import app.ui.holder.AppListHolder;
import app.ui.page.BasePresenter;
import app.ui.span.ClickSpanMovement;
import app.ui.span.ColorClickSpan;
import app.ui.span.SpanClickListener;
import app.ui.stats.StatEvents;
import app.util.BrowserLauncher;
import app.util.Logger2;
import app.virtualspace.ui.install.InstallItemHolder;
import app.virtualspace.ui.install.InstallListAdapter;
import ui.download.DownloadListView;
import ui.presenter.apps.AppListPresenter;

import java.util.HashMap;
import java.util.List;

public class InstallListFragment extends RecycleFragment<AppListPresenter, AppData, InstallListAdapter> implements DownloadListView {
    private static final String TAG = InstallListFragment.class.getSimpleName();
    /**
     * Attached to the root view in initView. It holds the finish and uninstall buttons and the
     * bottom layout that the notice is added to.
     */
    private AppListHolder binding;
    /**
     * Keyed by package name; showProgress stores the holder and refreshApp rebinds it.
     */
    private HashMap<String, InstallItemHolder> appCallbacks;
    /**
     * Stays null until initView inflates it. showBottomNotice checks for null, but
     * showAddPlaceholder and hideAddPlaceholder use it directly, so they must not run before
     * initView.
     */
    private View bottomNoticeView;
    private ToggleCallback listener;
    private AppItemLongClickNoticeLayout longClickNoticeLayout;
    private View headerView;
    private TextView bottomTextView;
    /**
     * Starts true and is set again in onStop. So onResume calls checkScaleReady on the first
     * resume and on each resume after a stop, but not on a resume that follows only a pause.
     */
    private boolean resumePending;

    public InstallListFragment() {
        this.binding = new AppListHolder();
        this.appCallbacks = new HashMap<String, InstallItemHolder>();
        this.resumePending = true;
    }

    // Lets the button listeners reach the presenter.
    public static BasePresenter presenterOf(final InstallListFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Returns an empty string while the fragment is not added, because the fragment's getString
     * needs an attached context. Otherwise it is a fixed string resource followed by the config's
     * qq value in parentheses, and a tap on that part runs startGameDownload.
     */
    private CharSequence buildNoticeSpan() {
        if (!this.isAdded()) {
            return "";
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.getString(R.string.text_vs_install_list_notice_more_1));
        // The text between spanStart and spanEnd is the "(display text)" suffix; only that range is
        // made clickable.
        final int spanStart = spannableStringBuilder.length();
        spannableStringBuilder.append(String.format("(%s)", new Object[] { VirtualConfigCache.getInstance().getConfig().qq }));
        final int spanEnd = spannableStringBuilder.length();
        ContextUtils.setSpan(spannableStringBuilder, new ColorClickSpan(new SpanClickListener() {
            @Override
            public void onSpanClick() {
                InstallListFragment.this.startGameDownload();
            }
        }), spanStart, spanEnd);
        return spannableStringBuilder;
    }

    /**
     * Does nothing before initView has created the notice view. Otherwise it makes the notice
     * visible and sets the text on bottomTextView, the view that initView gave the
     * ClickSpanMovement movement method.
     */
    private void showBottomNotice(final CharSequence text) {
        final View bottomNoticeView = this.bottomNoticeView;
        if (bottomNoticeView != null) {
            bottomNoticeView.setVisibility(View.VISIBLE);
            this.bottomTextView.setText(text);
        }
    }

    /**
     * In edit mode a tap on the notice link does nothing. Otherwise it passes qqUrl to
     * openQqScanner when qqUrl is non-empty, and falls back to opening the qq value through
     * openUrl.
     */
    private void startGameDownload() {
        if (!InstallConfig.getInstance().isEditMode()) {
            final String downloadUrl = VirtualConfigCache.getInstance().getConfig().qqUrl;
            if (TextUtils.isEmpty(downloadUrl)) {
                BrowserLauncher.getInstance().openUrl(VirtualConfigCache.getInstance().getConfig().qq);
            } else {
                BrowserLauncher.getInstance().openQqScanner(this.activity, downloadUrl);
            }
        }
    }

    @Override
    public CharSequence getEmptyText() {
        return this.buildNoticeSpan();
    }

    @Override
    public void onEmpty() {
        // In edit mode the notice is left as it is. In normal mode all three branches end up
        // showing the same buildNoticeSpan text, because getEmptyText returns that span too. A
        // list that holds only the placeholder takes the getEmptyText branch.
        if (!InstallConfig.getInstance().isEditMode()) {
            if (this.items == null || this.items.isEmpty()) {
                this.showBottomNotice(this.getEmptyText());
            } else if (this.items.size() == 1) {
                if (AppData.EMPTY.equals(this.items.get(0))) {
                    this.showBottomNotice(this.getEmptyText());
                } else {
                    this.showBottomNotice(this.buildNoticeSpan());
                }
            } else {
                this.showBottomNotice(this.buildNoticeSpan());
            }
        }
        this.onClear();
        // A list that holds only the AppData.EMPTY placeholder is not empty, so the callback
        // receives false. It receives true only when items holds nothing at all.
        if (this.listener != null) {
            this.listener.onToggled(this.items.isEmpty());
        }
    }

    @Override
    public void onPermissionsResult(final List<String> list, final List<String> importList, final boolean incremental) {
        // Ignores both lists and passes only the incremental flag on to onCompleted, which
        // refreshes the notice and stops refreshing.
        this.onCompleted(incremental);
    }

    @Override
    public void removeApp(final AppData appData) {
        // The change, the adapter refresh and onEmpty run together in one posted runnable. addApp,
        // putAppFirst and showList use the same pattern.
        this.post(new Runnable() {
            @Override
            public void run() {
                // Removes the first element equal to appData. If nothing matches, the list stays
                // unchanged but the adapter refresh and onEmpty still run.
                InstallListFragment.this.items.remove(appData);
                InstallListFragment.this.adapter.notifyDataSetChanged();
                InstallListFragment.this.onEmpty();
            }
        });
    }

    @Override
    public void addApp(final AppData appData) {
        this.post(new Runnable() {
            @Override
            public void run() {
                // Appends at the end, so a new app lands after the placeholder tile if one is
                // present.
                InstallListFragment.this.items.add(appData);
                InstallListFragment.this.adapter.notifyDataSetChanged();
                InstallListFragment.this.onEmpty();
            }
        });
    }

    @Override
    public void showProgress(final String packageName, final InstallItemHolder installItemHolder) {
        // A later call for the same package replaces the earlier holder, so refreshApp reaches
        // only the last holder stored for that package.
        this.appCallbacks.put(packageName, installItemHolder);
    }

    @Override
    public void putAppFirst(final AppData appData) {
        this.post(new Runnable() {
            @Override
            public void run() {
                // An app already in the list is moved to index 0 instead of appearing twice.
                if (InstallListFragment.this.items.contains(appData)) {
                    InstallListFragment.this.items.remove(appData);
                }
                InstallListFragment.this.items.add(0,appData);
                InstallListFragment.this.adapter.notifyDataSetChanged();
                InstallListFragment.this.onEmpty();
            }
        });
    }

    @Override
    public void showList(final List<AppData> list) {
        // A null or empty list returns before anything is posted, so onEmpty does not run. Other
        // lists are appended to what is already shown rather than replacing it.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.post(new Runnable() {
            @Override
            public void run() {
                InstallListFragment.this.items.addAll(list);
                InstallListFragment.this.adapter.notifyDataSetChanged();
                InstallListFragment.this.onEmpty();
            }
        });
    }

    /**
     * Leaves edit mode. It clears the presenter's selection, appends the AppData.EMPTY tile,
     * clears the shared flag, shows the notice and hides both buttons. The finish button reaches
     * it through FinishButtonListener, and initView calls it if the flag was left on.
     */
    public void showAddPlaceholder() {
        this.presenter.resetSelection();
        this.items.add(AppData.EMPTY);
        InstallConfig.getInstance().setEditMode(false);
        this.bottomNoticeView.setVisibility(View.VISIBLE);
        this.binding.commitButton.setVisibility(View.GONE);
        this.binding.uninstallButton.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    public void setListener(final ToggleCallback listener) {
        this.listener = listener;
    }

    /**
     * Enters edit mode and reverses showAddPlaceholder. It removes the placeholder by equality,
     * shows both buttons, hides the notice and sets the shared flag. INVISIBLE keeps the notice's
     * space in the bottom row.
     */
    public void hideAddPlaceholder() {
        this.items.remove(AppData.EMPTY);
        this.binding.commitButton.setVisibility(View.VISIBLE);
        this.binding.uninstallButton.setVisibility(View.VISIBLE);
        this.bottomNoticeView.setVisibility(View.INVISIBLE);
        InstallConfig.getInstance().setEditMode(true);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // The column count of 4 here must match the % 4 column arithmetic used by the long-press
        // popup.
        return new GridLayoutManager(this.activity, 4);
    }

    @Override
    public String getPageName() {
        return "VSInstallListFragment";
    }

    @Override
    public void onCompleted(final boolean completed) {
        // Runs on the main thread through ThreadUtils, and ignores the completed flag. It
        // refreshes the notice and stops the refresh indicator when a refresh layout exists.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                InstallListFragment.this.onEmpty();
                if (InstallListFragment.this.refreshLayout != null) {
                    InstallListFragment.this.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_app_list_layout;
    }

    @Override
    public void onToggled(final boolean isOn) {
        if (this.listener != null) {
            this.listener.onToggled(isOn);
        }
    }

    @Override
    public void initView(final View view, final LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.adapter.setActionListener(this);
        this.binding.attach(view);
        // Both buttons start hidden and only appear when hideAddPlaceholder enters edit mode.
        this.binding.uninstallButton.setVisibility(View.GONE);
        this.binding.commitButton.setVisibility(View.GONE);
        this.binding.commitButton.setOnClickListener(new FinishButtonListener(this));
        this.binding.uninstallButton.setOnClickListener(new UninstallButtonListener(this));
        this.longClickNoticeLayout = view.findViewById(R.id.layout_long_click_notice);
        // Placed in the page's bottom row above the buttons; showBottomNotice only changes its
        // visibility and text.
        this.bottomNoticeView = this.inflater.inflate(R.layout.fragment_vs_install_list_bottom, null);
        this.binding.bottomLayout.addView(this.bottomNoticeView);
        (this.bottomTextView = (TextView)this.bottomNoticeView.findViewById(R.id.fragment_vs_install_list_bottom_qq)).setMovementMethod(ClickSpanMovement.shared());
        // The notice starts INVISIBLE. showBottomNotice or showAddPlaceholder makes it visible.
        this.bottomNoticeView.setVisibility(View.INVISIBLE);
        final TextView textView = (TextView)this.bottomNoticeView.findViewById(R.id.fragment_vs_install_list_bottom_tips);
        textView.setText(Html.fromHtml(UIApp.getInstance().getString(R.string.text_vs_list_auth_tips)));
        this.headerView = this.inflater.inflate(R.layout.fragment_vs_install_list_header, null);
        this.recyclerView.addHeaderView(this.headerView);
        this.recyclerView.setDividerHeight(0.0f);
        this.recyclerView.setDividerWidth(0.0f);
        // Clears first. If the shared flag is still on from earlier, showAddPlaceholder then turns
        // it off and adds the placeholder, so the page opens in normal mode.
        this.onClear();
        if (InstallConfig.getInstance().isEditMode()) {
            this.showAddPlaceholder();
        }
    }

    @Override
    public void onItemClick(final View view, final int position, final AppData appData) {
        if (appData == null) {
            return;
        }
        if (InstallConfig.getInstance().isEditMode()) {
            Logger2.debugWithTag("wxx", "编辑模式选择游戏");
            InstallItemShowBase.toggleSelect(view, appData);
        } else if (AppData.EMPTY.equals(appData)) {
            LocalImportPagerFragment.startImport(this.activity);
        } else {
            LibApplication.instance.clearDownloadCache();
            this.presenter.launchGame(appData.packageName);
        }
    }

    @Override
    public void onItemClick(final AppData appData, final View view, final int position) {
        StatEvents.logSkList("长按游戏图标");
        if (InstallConfig.getInstance().isEditMode()) {
            return;
        }
        if (AppData.EMPTY.equals(appData)) {
            return;
        }
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        final int[] location = new int[2];
        final View nameView = view.findViewById(R.id.fragment_vs_install_list_item_name);
        view.getLocationInWindow(location);
        int x = location[0];
        // Puts the popup just under the icon instead of under the name label. Example: item top
        // 300, height 200, label 40 and 8 dp = 24 px give y = 300 + 200 - (40 + 24) = 436. Without
        // a name view, y is the item's bottom edge.
        final int y = location[1] + view.getMeasuredHeight() - ((nameView == null) ? 0 : (nameView.getMeasuredHeight() + ScreenUtils.dp2px(8.0f)));
        final VSAppLongClick vsAppLongClick = (VSAppLongClick)this.inflater.inflate(R.layout.fragment_vs_install_list_drop,null);
        vsAppLongClick.setData(appData);
        vsAppLongClick.setDismissListener(new VSAppLongClick.DismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(vsAppLongClick);
        // The adapter position includes the header, so position - 1 gives the grid index and % 4 gives
        // the column. Example: position = 6 gives index 5, column 1. The x offset and arrow drawable
        // follow the column.
        switch ((position - 1) % 4) {
            // Column 0 keeps x at the item's left edge, and columns 1 to 3 move it by half the
            // item width. If position is 0, (0 - 1) % 4 = -1 matches no case, so x stays unchanged
            // and no arrow background is set.
            case 0: {
                vsAppLongClick.setBackgroundResource(R.drawable.icon_popup_drop_down_left);
                break;
            }
            case 1: {
                x += view.getMeasuredWidth() / 2;
                vsAppLongClick.setBackgroundResource(R.drawable.icon_popup_drop_down_center_left);
                break;
            }
            case 2: {
                x -= view.getMeasuredWidth() / 2;
                vsAppLongClick.setBackgroundResource(R.drawable.icon_popup_drop_down_center_right);
                break;
            }
            case 3: {
                x -= view.getMeasuredWidth() / 2;
                vsAppLongClick.setBackgroundResource(R.drawable.icon_popup_drop_down_right);
                break;
            }
        }
        // NO_GRAVITY with window coordinates from getLocationInWindow places the popup at the point
        // found above.
        popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,x,y);
    }

    @Override
    public void refreshApp(final AppData appData) {
        // The check runs inside the posted runnable. Null data, or a package with no stored
        // holder, is ignored. The holder is rebound only when matchesPackage returns true for the
        // package, so a stored holder that no longer matches is left alone.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (appData == null) {
                    return;
                }
                final InstallItemHolder installItemHolder = InstallListFragment.this.appCallbacks.get(appData.packageName);
                if (installItemHolder == null) {
                    return;
                }
                if (installItemHolder.matchesPackage(appData.packageName)) {
                    installItemHolder.bindApp(appData);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with removeExpired in onResume, which runs on every resume, on the same
        // InstallTaskCache instance.
        InstallTaskCache.getInstance().recordTimestamps();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.resumePending) {
            // Cleared before the presenter call, so the check runs once per start.
            this.resumePending = false;
            this.presenter.checkScaleReady();
        }
        InstallTaskCache.getInstance().removeExpired();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.resumePending = true;
    }

    @Override
    public void refreshData() {
        this.presenter.onRefresh();
    }
}
