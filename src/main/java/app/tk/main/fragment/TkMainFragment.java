/*
 * Main screen for one game. loadInfo fills in the icon, banner, optional video, download row and
 * click listeners from a GameConfig. The tab bar swaps among a list, a map and a guide child
 * fragment inside one content frame. The map, start-tools and close-tools actions go through
 * StatisticAspect.aroundStatistic: a private wrapper builds a join point and a closure, and the
 * closure calls the matching static do* body. The helper classes in this package reach private
 * state through the static accessors. The fragment registers with FloatingWindowManager in
 * initData and with AppInstallTracker in initView, and unregisters from both in onDestroy.
 */
package app.tk.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.FragmentInfoBean;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

import app.archive.view.BaseArchiveView;
import app.aspect.StatisticAspect;
import app.base.ui.BaseFragment;
import app.callback4.ContextActionHandler;
import app.callback4.SourceProvider;
import app.catalog.fragment.account.AccountFragment;
import app.contract.view.MainView;
import app.display.actionbar.CollapsingTitleController;
import app.quadatia.fragment.TkQuadatiaFragment;
import app.game.config.GameConfig;
import app.tk.archive.dialog.DlgTkGameNotice;
import app.tk.helper.FloatingWindowManager;
import app.tk.helper.TkToolHelper;
import app.ui.holder.TkMainHolder;
import app.analytics.AppInstallTracker;
import app.util.DialogManager;
import app.util.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 托卡主界面
 */
public class TkMainFragment extends BaseArchiveView<AccountFragment> implements MainView {

    /**
     * 列表
     */
    public static final int TAB_LIST = 0;

    /**
     * 地图
     */
    public static final int TAB_MAP = 1;

    /**
     * 指南
     */
    public static final int TAB_GUIDE = 2;

    /**
     * Static parts for the three statistic-wrapped methods are set once by initStaticParts. Each
     * annotation field beside them is filled on first use and then cached.
     */
    private static JoinPoint.StaticPart showMapStaticPart;

    private static Annotation showMapAnnotation;

    private static JoinPoint.StaticPart startOpenToolsStaticPart;

    private static Annotation startOpenToolsAnnotation;

    private static JoinPoint.StaticPart closeFloatingStaticPart;

    private static Annotation closeFloatingAnnotation;

    /**
     * Holds the config from the latest loadInfo and is null until then. Readers such as
     * updateFloatingVisibility, the share menu and the map detail listener check for null.
     */
    private GameConfig gameInfo;

    //托卡游戏视频播放fragment
    private TkVideoPlayFragment videoFragment = null;

    private CollapsingTitleController helper = new CollapsingTitleController();

    private TkMainHolder viewHolder = new TkMainHolder();

    private int currentTab;

    /**
     * Each child fragment stays null until its tab is first shown. On every switch, the current
     * field and the other two are passed to showFirstFragment, and the result is stored back.
     */
    private MainArchiveFragment listFragment;

    private MapFragment mapFragment;

    private TkQuadatiaFragment guideFragment;

    static {
        initStaticParts();
    }

    //统计切面使用的连接点
    private static void initStaticParts() {
        // The signatures name showMap, startOpenTools and closeFloating, so the join points the
        // aspect receives carry those names rather than j9, l9 or f9.
        Factory factory = new Factory("TkMainFragment.java", TkMainFragment.class);
        showMapStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showMap", "com.dalbera.archive.tk.fragment.main.TkMainFragment", "", "", "", "void"), 262);
        startOpenToolsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startOpenTools", "com.dalbera.archive.tk.fragment.main.TkMainFragment", "", "", "", "void"),
                326);
        closeFloatingStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "closeFloating", "com.dalbera.archive.tk.fragment.main.TkMainFragment", "", "", "", "void"),
                331);
    }

    @Override
    public void loadInfo(GameConfig info) {
        super.loadInfo(info);
        this.onClear();
        this.gameInfo = info;
        //打开悬浮窗
        TkToolHelper.getInstance().setGameConfig(info);
        TkToolHelper.getInstance().showFloatingWindow(this.activity);
        new ImageLoader
                .ImageRequestBuilder()
                .context(this.activity)
                .model(info.icon)
                .imageView(this.viewHolder.contentLayout.holdLayout.gameIcon)
                .load();
        new ImageLoader
                .ImageRequestBuilder()
                .context(this.activity)
                .model(info.banner)
                .imageView(this.viewHolder.banner)
                .load();
        // A video fragment is built only for a non-empty videoPath. Otherwise videoFragment keeps
        // its previous value, which is null on the first load.
        if (!TextUtils.isEmpty(info.videoPath)) {
            videoFragment = new TkVideoPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("video_url", info.videoPath);
            bundle.putBoolean("flag", false);
            videoFragment.setArguments(bundle);
            videoFragment.setOrientationCallback(this.viewHolder.videoFrame);
            // The action bar shows only when the video is neither full screen nor portrait. For
            // example, fullScreen false and portrait false gives visible, while fullScreen false
            // and portrait true gives hidden.
            videoFragment.setFullScreenListener((isFullScreen, isPortrait) ->
                    getActionBasicLayout(this).setVisibleOrHidden(!isFullScreen && !isPortrait));
        }
        // The child is attached no sooner than 500 ms later. The field is read through
        // getVideoFragment at that moment, so if it is null then, the attach is skipped.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVideoFragment(TkMainFragment.this) != null) {
                    addChildFragments(new FragmentInfoBean(R.id.fragment_tk_video_frame,
                            getVideoFragment(TkMainFragment.this)));
                }
            }
        }, 500L);
        // The banner listener plays the video and the start-tools listener toggles the floating
        // window. Both run through the click aspect.
        this.viewHolder.banner.setOnClickListener(new VideoCloseClickListener(this));
        this.viewHolder.contentLayout.tabLayout.mView.setSelectView(TAB_LIST);
        this.viewHolder.startTools.setOnClickListener(new FloatingToggleClickListener(this));
        // The download row is built only when the config does not hide it and carries app info.
        // Any exception while creating or adding it hides the whole download container instead of
        // failing loadInfo.
        if (!info.isHideDownloadButton() && info.info != null) {
            try {
                // Adds the download button only if the container is empty, so repeated loadInfo
                // calls do not add duplicate rows.
                if (this.viewHolder.contentLayout.holdLayout.downloadLayout.getChildCount() == 0) {
                    View item = LibApplication.instance.createTkDownloadButton(
                        LayoutInflater.from(this.activity), info.info,
                        new DownloadAppCallback(this),
                        new ContextActionHandler() {
                            @Override
                            public boolean canShow(Context context, String pkg) {
                                // Launches the game with this fragment's activity rather than the
                                // supplied context, then reports true.
                                TkToolHelper.launchGame(getActivity(TkMainFragment.this));
                                return true;
                            }

                            @Override
                            public void show(Context context, String pkg) {
                            }
                        });
                    this.viewHolder
                            .contentLayout
                            .holdLayout
                            .downloadLayout
                            .addView(item);
                }
            } catch (Exception e) {
                this.viewHolder
                        .contentLayout
                        .holdLayout
                        .downloadLayout
                        .setVisibility(View.GONE);
            }
        }
        this.viewHolder.contentLayout.holdLayout.gameIcon.setOnClickListener(new MapDetailClickListener(this));
        // Start-tools visibility is recomputed last, once gameInfo already holds the new config it
        // depends on.
        this.updateFloatingVisibility();
    }

    @Override
    public void initData() {
        super.initData();
        // This registration is undone by removeObserver in onDestroy.
        FloatingWindowManager.getInstance().addObserver(this);
    }

    @Override
    public void initView(View view,  LayoutInflater inflater) {
        super.initView(view, inflater);
        // The notice dialog is queued only when the tool helper reports no login.
        if (!TkToolHelper.getInstance().isLoggedIn()) {
            DialogManager.getInstance().addDialog(this.activity, new DlgTkGameNotice(this.activity));
        }
        this.viewHolder.attach(view);
        // Tab selections arrive at onItemClick.
        this.viewHolder.contentLayout.tabLayout.mView.setOnItemClickListener(this);
        // This is paired with the remove call in onDestroy.
        AppInstallTracker.getInstance().add(this);
        this.helper.bind(this.activity, this.actionBar, this.viewHolder, this.videoFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInstallTracker.getInstance().remove(this);
        FloatingWindowManager.getInstance().removeObserver(this);
    }

    /**
     * Refreshes only the first child that is added and not hidden, checked in list, map, guide
     * order. If none is visible, nothing happens.
     */
    @Override
    public void onRefresh() {
        if (this.listFragment != null
            && this.listFragment.isAdded()
            && !this.listFragment.isHidden()) {
            this.listFragment.onRefresh();
        } else if (this.mapFragment != null
                && this.mapFragment.isAdded()
                && !this.mapFragment.isHidden()) {
            this.mapFragment.onRefresh();
        } else if (this.guideFragment != null
                && this.guideFragment.isAdded()
                && !this.guideFragment.isHidden()) {
            this.guideFragment.onRefresh();
        }
    }

    /**
     * While the video controller is showing, this returns true without asking the parent, and the
     * video fragment's own isLazyLoad result is discarded.
     */
    @Override
    public boolean isLazyLoad() {
        if (this.videoFragment != null && this.videoFragment.isControllerShowing()) {
            this.videoFragment.isLazyLoad();
            return true;
        }
        return super.isLazyLoad();
    }

    /**
     * Sharing needs a loaded config with a non-empty title, URL and content; if any is missing,
     * the item is consumed without sharing. Every item, including unknown ids, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.menu_tk_main_share == id) {
            if (this.gameInfo == null) {
                return true;
            }
            if (TextUtils.isEmpty(this.gameInfo.shareTitle)) {
                return true;
            }
            if (TextUtils.isEmpty(this.gameInfo.shareUrl)) {
                return true;
            }
            if (TextUtils.isEmpty(this.gameInfo.shareContent)) {
                return true;
            }
            LibApplication.instance.shareToPlatform(this.activity,
                    this.gameInfo.shareTitle,
                    this.gameInfo.shareContent,
                    this.gameInfo.shareUrl,
                    this.gameInfo.banner
            );
        } else if (R.id.menu_tk_main_refresh == id) {
            this.onRefresh();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_main_layout;
    }

    public int getContainerId() {
        return R.id.tk_main_layout;
    }

    /**
     * Only the one fixed package name triggers a visibility update; installs of other packages,
     * and likewise removals, are ignored.
     */
    @Override
    public void installApp(String packageName) {
        if ("com.tocaboca.tocalifeworld".equals(packageName)) {
            this.updateFloatingVisibility();
        }
    }

    @Override
    public void uninstallApp(String packageName) {
        if ("com.tocaboca.tocalifeworld".equals(packageName)) {
            this.updateFloatingVisibility();
        }
    }

    /**
     * 隐藏、显示悬浮窗
     */
    public void updateFloatingVisibility() {
        // The button shows only when a config is loaded and the provider package is reported
        // installed for it, so before loadInfo it is always hidden.
        if (this.gameInfo != null &&
                TkToolHelper.isProviderInstalled(
                        "com.tocaboca.tocalifeworld",
                        this.gameInfo)) {
            this.viewHolder.startTools.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.startTools.setVisibility(View.GONE);
        }
    }

    /**
     * These static accessors let the listener and closure classes in this package read private
     * fields and call the private statistic wrappers.
     */
    public static ActionBasicLayout getActionBasicLayout(TkMainFragment fragment) {
        return fragment.actionBar;
    }

    public static TkVideoPlayFragment getVideoFragment(TkMainFragment fragment) {
        return fragment.videoFragment;
    }

    /**
     * Calls f9, which closes the floating window through the statistic aspect; any Throwable
     * passes straight through.
     */
    public static void invokeCloseFloating(TkMainFragment fragment) throws Throwable {
        fragment.f9();
    }

    /**
     * Calls l9, which opens the tools through the statistic aspect; any Throwable passes straight
     * through.
     */
    public static void invokeStartOpenTools(TkMainFragment fragment) throws Throwable {
        fragment.l9();
    }

    public static Activity getActivity(TkMainFragment fragment) {
        return fragment.activity;
    }

    public static GameConfig getGameInfo(TkMainFragment fragment) {
        return fragment.gameInfo;
    }

    public static Activity getHostActivity(TkMainFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onItemClick(View itemView, int position, Integer integer) {
        // The index is halved before comparison. With integer division, 0 or 1 selects the list, 2
        // or 3 the map, and 4 or 5 the guide, while other values do nothing. A null integer throws
        // NullPointerException on unboxing.
        integer /= 2;
        if (integer == TAB_LIST) {
            // When asked, the provider builds a new list child with has_title set to false. The
            // result replaces listFragment.
            this.listFragment = (MainArchiveFragment) BaseFragment.showFirstFragment(
                    this.activity,
                    this,
                    R.id.tk_main_content_frame_layout,
                    new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            MainArchiveFragment fragment = new MainArchiveFragment();
                            Bundle args = new Bundle();
                            args.putBoolean("has_title", false);
                            fragment.setArguments(args);
                            return fragment;
                        }
                    },
                    this.listFragment, this.mapFragment, this.guideFragment
            );
        } else if (TAB_MAP == integer) {
            // The map tab goes through j9, so each switch to it is seen by the statistic aspect.
            this.j9();
        } else if (TAB_GUIDE == integer) {
            this.guideFragment = (TkQuadatiaFragment) BaseFragment.showFirstFragment(
                    this.activity,
                    this,
                    R.id.tk_main_content_frame_layout,
                    new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            TkQuadatiaFragment fragment = new TkQuadatiaFragment();
                            Bundle args = new Bundle();
                            args.putBoolean("has_title", false);
                            fragment.setArguments(args);
                            // Only the guide child gets this fragment as its listener.
                            fragment.setListener(TkMainFragment.this);
                            return fragment;
                        }
                    },
                    this.guideFragment,
                    this.listFragment, this.mapFragment
            );
        }
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_tk_main;
    }

    @Override
    public String getPageName() {
        return "TkMainFragment";
    }

    /**
     * 显示地图（经统计切面执行）
     */
    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "地图（点击查看）"
    )
    private void j9() {
        // Builds the join point, wraps this and the join point in a ShowMapClosure, and lets
        // aroundStatistic proceed into doShowMap. The annotation is fetched by reflection once and
        // cached in showMapAnnotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(showMapStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShowMapClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = showMapAnnotation;
            if (annotation == null) {
                // The lookup is by literal name. Renaming j9 without updating this string makes
                // getDeclaredMethod throw NoSuchMethodException, which is rethrown unwrapped.
                annotation = TkMainFragment.class.getDeclaredMethod("j9").getAnnotation(StatisticMethod.class);
                showMapAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Follows the same show pattern as the list and guide tabs, with the map fragment passed
     * first. When the provider is asked, it creates a new MapFragment with has_title set to false.
     */
    public static final void doShowMap(TkMainFragment fragment, JoinPoint joinPoint) {
        fragment.mapFragment = (MapFragment) BaseFragment.showFirstFragment(
                fragment.activity,
                fragment,
                R.id.tk_main_content_frame_layout,
                new SourceProvider() {
                    @Override
                    public BaseFragment getSource() {
                        MapFragment mapFragment = new MapFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("has_title", false);
                        mapFragment.setArguments(bundle);
                        return mapFragment;
                    }
                },
                fragment.mapFragment, fragment.listFragment, fragment.guideFragment
        );
    }


    /**
     * 启动悬浮窗工具（经统计切面执行）
     */
    @StatisticMethod
    (
            eventId = "TocaTool",
            eventValue = "悬浮窗（启动工具）"
    )
    private void l9() throws Throwable {
        // Unlike j9 there is no try block, so throwables leave through the throws clause to
        // invokeStartOpenTools.
        JoinPoint joinPoint = Factory.makeJP(startOpenToolsStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new StartOpenToolsClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = startOpenToolsAnnotation;
        if (annotation == null) {
            // Renaming l9 requires updating this string as well.
            annotation = TkMainFragment.class.getDeclaredMethod("l9").getAnnotation(StatisticMethod.class);
            startOpenToolsAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Opens the floating tools through the helper singleton, using this fragment's activity.
     */
    public static final void doStartOpenTools(TkMainFragment fragment, JoinPoint joinPoint) {
        TkToolHelper.getInstance().openTools(fragment.activity);
    }

    /**
     * True once FloatingWindowManager reports the first floating window created. The start-tools
     * button uses it both for its selected state and to choose close over open.
     */
    @Override
    public boolean shouldShowShare() {
        return FloatingWindowManager.getInstance().isFirstFloatingCreated();
    };

    @Override
    public void onDone() {
        this.helper.collapse();
    }

    /**
     * Keeps the start-tools button selected exactly while shouldShowShare is true.
     */
    @Override
    public void refresh() {
        this.viewHolder.startTools.setSelected(this.shouldShowShare());
    }

    /**
     * 关闭悬浮窗工具（经统计切面执行）
     */
    @StatisticMethod
    (
            eventId = "TocaTool",
            eventValue = "悬浮窗（关闭工具）"
    )
    private void f9() throws Throwable {
        // Follows the same steps as l9: join point, CloseFloatingClosure, cached annotation, then
        // aroundStatistic, which proceeds into doCloseFloating.
        JoinPoint joinPoint = Factory.makeJP(closeFloatingStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new CloseFloatingClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = closeFloatingAnnotation;
        if (annotation == null) {
            // Renaming f9 requires updating this string as well.
            annotation = TkMainFragment.class.getDeclaredMethod("f9").getAnnotation(StatisticMethod.class);
            closeFloatingAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public static final void doCloseFloating(TkMainFragment fragment, JoinPoint joinPoint) {
        TkToolHelper.getInstance().closeFloatingWindow(fragment.activity);
    }

    /**
     * Throws any Throwable as if it were unchecked. The cast to T is erased, and the
     * RuntimeException return type only lets j9 write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
