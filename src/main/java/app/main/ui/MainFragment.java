/*
 * Hosts the bottom-tab main screen, where selectPage swaps the home, discover, dual-space, ranking
 * and my pages into one frame. It tells the outgoing and incoming pages they are hidden or shown,
 * toggles the request-mods tip and decides whether the interactive ad icon appears. Each tab
 * switch also runs a StatisticAspect-wrapped method whose closure, if the advice proceeds, sets
 * the tip type through one of the static apply helpers. The presenter supplies the tab to show on
 * refreshData, showAd supplies the ad icon, and an upward swipe in handleTouchEvent unlocks that
 * icon. A login reported by UserCache can open a VIP sync dialog that calls DeviceMergeRequest,
 * and EventBus events can force the dual-space tab while the fragment is started.
 */
package app.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dalbera.lib.settings.widget.RequestModsTipLayout;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.event.SelectVSItemEvent;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.vip.SyncVIPExpireBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.activity.launch.ActivityLauncher;
import app.ad.view2.AdView;
import app.analytics.SettingConfigHelper;
import app.aspect.StatisticAspect;
import app.base.ui.BaseFragment;
import app.base.ui.MenuFragment2;
import app.callback4.ItemClickListener;
import app.callback4.SourceProvider;
import app.callback4.StateListener;
import app.callback4.ViewHolderBinder;
import app.device.sync.DeviceMergeRequest;
import app.dialog.MiniGamesDialog;
import app.dialog.PlaymodsRedirectDialog;
import app.dialog2.BaseAlertDialog;
import app.dialog2.SyncVipDialog;
import app.home.ranking.newpager.HomeRankPagerNewFragment;
import app.home.fragment.HomeFragment;
import app.manager.ManagerFragment;
import app.manager.VSFragment;
import app.minigame.MiniGameUtils;
import app.minigame.ui.MiniGamePagerTitleFragment;
import app.presenter.MainPresenter;
import app.ui.holder.MainFragmentHolder;
import app.ui.holder.SyncVipHolder;
import app.util.DialogManager;
import app.util.Logger2;
import app.util.TimeFormatter;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import game.discover.fragment.GameDiscoverPagerFragment;
import request.ApiRequest;
import user.cache.UserCache;

import java.io.IOException;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * currentFragment and currentTab are the state that page switches, lifecycle callbacks and touch
 * handling all read; each tab field holds whatever showFirstFragment last returned for that tab.
 */
public class MainFragment extends MenuFragment2<MainPresenter, MainFragmentHolder> implements AdView, StateListener {
    //首页
    public HomeFragment homeFragment;
    //发现
    public GameDiscoverPagerFragment discoverFragment;
    //双开
    public VSFragment dualSpaceFragment;
    //排行
    public HomeRankPagerNewFragment rankingFragment;
    //我的
    public ManagerFragment myFragment;
    public MiniGamePagerTitleFragment h5GameFragment;
    /**
     * Page most recently shown by selectPage; it stays null until the first selection, which is
     * why the lifecycle callbacks check it for null.
     */
    public BaseFragment currentFragment;
    /**
     * Becomes true after the first upward swipe longer than P, and no code here sets it back, so
     * once unlocked the icon follows only the tab rule.
     */
    private boolean adIconAllowed = false;

    //滑动监听
    private float downX;
    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP Y to measure how far the finger moved
     * up.
     */
    private float downY;

    /**
     * 主页页面显示
     */
    public static final int J = 0;

    /**
     * 发现页面显示
     */
    public static final int K = 1;

    /**
     * 双开页面显示
     */
    public static final int L = 2;

    /**
     * 排行榜页面显示
     */
    public static final int M = 3;

    /**
     * 我的页面显示
     */
    public static final int N = 4;

    /**
     * Equal to N, so the check in selectPage against L or O hides the request tip on tabs 2 and 4.
     */
    public static final int O = 4;

    /**
     * Minimum upward swipe, in MotionEvent pixel units, measured as down Y minus up Y; it must be
     * exceeded, so exactly 60 does not count.
     */
    public static final int P = 60;
    /**
     * 启动主页页面
     *
     * @param activity
     * @param index    页面位置
     */
    public static void startWithTab(Context activity, int index) {
        // No range check is done on index here; it travels as the "index_main" extra alongside
        // "has_title" set to false.
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("index_main", index);
        // Open activities are finished after the launch request is issued, not before it.
        ActivityLauncher.startWithTitleIntent(activity, MainFragment.class,
                activity.getResources().getString(com.bradaro.api.R.string.app_name), intent);
        //关闭所有页面
        DalberaApplication.instance2.finishAllActivities();

    }

    /**
     * 页面切换
     *
     * @param position 要切换的位置
     */
    @Override
    public void selectPage(int position) {
        MainFragmentHolder fragmentHolder = binding;

        // The tab bar highlight is updated first, even for a position that no branch below
        // handles.
        fragmentHolder.mainTab.mView.setSelectView(position);

        // Captured before any branch reassigns currentFragment, so the notifications after the
        // branches can compare the old and new pages.
        BaseFragment oldFragment = currentFragment;

        // The tip is hidden for L and O and shown for every other position, including ones outside
        // 0 to 4.
        if (position != MainFragment.L && position != MainFragment.O) {
            fragmentHolder.requestModsTip.root.setTipVisible(true);
        } else {
            fragmentHolder.requestModsTip.root.setTipVisible(false);
        }

        //首页
        if (position == MainFragment.J) {
            // Each branch passes the target tab's field first, then the other four tab fields,
            // plus a provider that builds a fresh fragment; the returned fragment is stored in
            // both the tab field and currentFragment.
            currentFragment = homeFragment = (HomeFragment) BaseFragment.showFirstFragment(activity, this,
                    com.dalbera.lib.R.id.layout_frame, new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            HomeFragment fragment = new HomeFragment();
                            // Loading more from the home page jumps to tab 1 through this same
                            // method, so that switch fires its own notifications and statistic.
                            fragment.setLoadMoreListener(new HomeFragment.LoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    selectPage(1);
                                }
                            });
                            Bundle mArgs = new Bundle();
                            // title_linear false is also set for the my page, but not for the
                            // discover, dual-space or ranking pages.
                            mArgs.putBoolean("title_linear", false);
                            fragment.setArguments(mArgs);
                            return fragment;
                        }
                    }, homeFragment, discoverFragment, rankingFragment, myFragment, dualSpaceFragment);
            // t9 records the home navigation statistic and, through HomeBarClosure, sets the tip
            // to TYPE_HOME.
            t9();
        }
        //发现
        else if (MainFragment.K == position) {
            currentFragment = discoverFragment = (GameDiscoverPagerFragment) BaseFragment.showFirstFragment(activity, this, com.dalbera.lib.R.id.layout_frame,
                    new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            GameDiscoverPagerFragment selectGameDiscoverPagerFragment = new GameDiscoverPagerFragment();
                            Bundle mArgs = new Bundle();
                            selectGameDiscoverPagerFragment.setArguments(mArgs);
                            return selectGameDiscoverPagerFragment;
                        }
                    }, discoverFragment, rankingFragment, myFragment, homeFragment, dualSpaceFragment);
            // p9 does the same for discover, setting TYPE_FIND through DiscoverBarClosure.
            p9();
        }
        //双开
        else if (MainFragment.L == position) {
            currentFragment = dualSpaceFragment = (VSFragment) BaseFragment.showFirstFragment(activity, this, com.dalbera.lib.R.id.layout_frame, new SourceProvider() {
                @Override
                public BaseFragment getSource() {
                    VSFragment fragment = new VSFragment();
                    Bundle mArgs = new Bundle();
                    fragment.setArguments(mArgs);
                    return fragment;
                }
            }, dualSpaceFragment, rankingFragment, myFragment, homeFragment, discoverFragment);
            // B9 logs the dual-space event and, through VsBarClosure, sets TYPE_RANKING on the tip
            // that was hidden above for this tab.
            B9();
        }//排行榜
        else if (MainFragment.M == position) {

            currentFragment = rankingFragment = (HomeRankPagerNewFragment) BaseFragment.showFirstFragment(activity, this,
                    com.dalbera.lib.R.id.layout_frame,
                    new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            HomeRankPagerNewFragment fragment = new HomeRankPagerNewFragment();
                            Bundle mArgs = new Bundle();
                            fragment.setArguments(mArgs);
                            return fragment;
                        }
                    }, rankingFragment, myFragment, homeFragment, discoverFragment, dualSpaceFragment);
            // r9 logs the ranking event and sets TYPE_RANKING through RankingBarClosure.
            r9();
        }
        //我的
        else if (MainFragment.N == position) {
            currentFragment = myFragment = (ManagerFragment) BaseFragment.showFirstFragment(activity, this,
                    com.dalbera.lib.R.id.layout_frame,
                    new SourceProvider() {
                        @Override
                        public BaseFragment getSource() {
                            ManagerFragment fragment = new ManagerFragment();
                            Bundle mArgs = new Bundle();
                            mArgs.putBoolean("title_linear", false);
                            fragment.setArguments(mArgs);
                            return fragment;
                        }
                    }, myFragment, homeFragment, discoverFragment, rankingFragment, dualSpaceFragment);
            // z9 only logs the my-page event; its closure calls doNothing, so the tip type stays
            // as the previous tab left it.
            z9();
        }
        //切换前的页面与当前页面不同时通知旧页面
        if (currentFragment != null) {
            // A repeated selection of the same tab does not call onPageHidden on the page that stays visible.
            if (!currentFragment.equals(oldFragment) && oldFragment != null) {
                oldFragment.onPageHidden();
            }
            // The page is told it is shown even if it was already current, so a repeated tap, or a
            // position such as 7 that matches no branch, only repeats onPageShown on the unchanged
            // page.
            currentFragment.onPageShown();
        }
        notifyVisible();
        //记录选择的页面
        currentTab = position;
        // currentTab is written before the icon update so the icon matches the new tab; positions
        // 2 and 4 always hide it.
        updateAdIconVisibility(currentTab);
    }

    /**
     * The static part is built once in initJoinPoints; the annotation is looked up on the first z9
     * call and cached for every later call.
     */
    private static JoinPoint.StaticPart myJoinPoint;
    private static Annotation myAnnotation;

    /**
     * Runs the statistic advice around a closure with an empty body, so this method yields only a
     * tracking event carrying these annotation values.
     */
    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_我的")
    private void z9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(myJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            ProceedingJoinPoint linkClosureAndJoinPoint = new DoNothingClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation trackMineNavigationAnnotation = myAnnotation;
            if (trackMineNavigationAnnotation == null) {
                // Reflection finds the method by its own name, so renaming z9 without this string
                // makes getDeclaredMethod throw NoSuchMethodException, which sneakyThrow passes on
                // unchecked.
                trackMineNavigationAnnotation = MainFragment.class.getDeclaredMethod("z9").getAnnotation(StatisticMethod.class);
                myAnnotation = trackMineNavigationAnnotation;
            }
            // The advice receives both the linked join point and the annotation; whether the
            // closure body runs is decided by StatisticAspect.
            aspect.aroundStatistic(linkClosureAndJoinPoint, (StatisticMethod) trackMineNavigationAnnotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void showAd(AdBean bean) {
        // Glide is bound to this fragment's lifecycle; whether the image view is visible is
        // decided separately by updateAdIconVisibility.
        Glide.with(this).load(bean.icon).into(binding.brariVex.rcfiBrariVex);
        Logger2.debugWithTag("devlog", "互动广告icon：" + bean.icon);
        // Each call replaces the click listener, so a click always acts on the most recent bean
        // passed in.
        binding.brariVex.rcfiBrariVex.setOnClickListener(new AdIconClickListener(this, bean));
    }

    /**
     * Only state 1 is handled; every other state value is ignored.
     */
    @Override
    public void onStateChanged(int state) {
        //登录状态改变
        if (1 == state) {
            Logger2.debugWithTag("devlog", "登录成功---3");
            // A login that came from the login tips dialog is skipped once: the flag is cleared
            // and no VIP check runs for that event.
            if(SettingConfigHelper.getInstance().isFromLoginTipsDialog()){
                SettingConfigHelper.getInstance().setFromLoginTipsDialog(false);
                return;
            }

            //判断是否是VIP用户
            if (UserCache.getInstance().isVip() && ((UserInfoBean) UserCache.getInstance().getUserInfo()).deviceSubscriptionExpire > 0) {
                // The sync dialog needs a VIP user whose device subscription expiry is positive
                // and a still-set first-login flag; showVipSyncDialog clears that flag, so it
                // appears once until something sets the flag again.
                if(SettingConfigHelper.getInstance().isFirstLogin()) {
                    showVipSyncDialog();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        // The UserCache registration made below is removed in onDestroyView, so the login listener
        // lives as long as the view.
        super.initView(view, inflater);
        //判断登录态改变---开始
        UserCache.getInstance().add(this);
        //选择页面
        binding.mainTab.mView.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View rootView, int order, Integer data) {
                // order is the tapped tab position and is used directly as the page index.
                selectPage(order);
            }
        });
        //重复点击刷新页面
        binding.mainTab.mView.setOnItemClickSelf(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View rootView, int order, Integer data) {
                // Tapping the already selected tab calls onDone only for home, discover and
                // ranking, and only once that page exists; dual-space and my taps do nothing here.
                if (homeFragment != null && order == MainFragment.J) {
                    homeFragment.onDone();
                } else if (discoverFragment != null && order == MainFragment.K) {
                    discoverFragment.onDone();
                } else if (rankingFragment != null && order == MainFragment.M) {
                    //重复点击时排行榜页面的刷新
                    rankingFragment.onDone();
                }
            }
        });

        promptPlayModsInstall();
    }

    /**
     * 是否已经安装playMods显示的提示框
     */
    private void promptPlayModsInstall() {
        try {
            // getPackageInfo throws PackageManager.NameNotFoundException when "net.playmods" is
            // not installed, so the redirect dialog is queued only if that package is present; the
            // exception is caught and printed below.
            LibApplication.instance.getPackageManager().getPackageInfo("net.playmods", 0);
            PlaymodsRedirectDialog currentPlaymodsInstallDialog = new PlaymodsRedirectDialog(activity);
            DialogManager.getInstance().addDialog(activity, currentPlaymodsInstallDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "MainFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //判断登录态改变---结束
        UserCache.getInstance().remove(this);
    }

    /**
     * 切换到双开页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectVSItemEvent event) {
        // Delivered on the main thread only while registered, which is between onStart and onStop,
        // and forces the dual-space tab.
        selectPage(MainFragment.L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            // A NullPointerException from a still-null currentFragment is swallowed like any other
            // Exception, and the base implementation then handles the item.
            if (currentFragment.onOptionsItemSelected(item)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageShown in onResume and selectPage.
        if (currentFragment != null)
            currentFragment.onPageHidden();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before the first selectPage there is no page to notify; afterwards this mirrors the
        // onPageHidden sent in onPause.
        if (currentFragment != null) {
            currentFragment.onPageShown();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.register throws for a subscriber that is already registered, so the check lets
        // onStart run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, SelectVSItemEvent no longer reaches onMessageEvent until the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isPermissionRequired() {
        // Delegates to the visible page; with no page selected yet it reports false.
        return currentFragment != null && currentFragment.isPermissionRequired();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        boolean isEnLog = SettingConfigHelper.getInstance().isLogEnable();
        if (isEnLog) {
            LibApplication.instance.handleException(activity, new IOException(""));
        }

        // Reapplies the presenter's indexMain through selectPage, so every refresh repeats the
        // page notifications and the statistic for that tab.
        selectPage(presenter.indexMain);
    }

    private long lastBackPressTime = 0;

    /**
     * 1.5秒内再次返回才退出，否则提示再按一次
     *
     * @return
     */
    @Override
    public boolean isLazyLoad() {
        long currentTime = System.currentTimeMillis();
        // Example: with lastBackPressTime 0, a call at 10000 ms passes (10000 > 1500), is
        // recorded, shows the toast and returns true; a call at 11000 ms is within the window and
        // returns the base result.
        if (currentTime - lastBackPressTime > 1500) {
            lastBackPressTime = currentTime;
            ToastUtils.getInstance().showShortToastRes(com.dalbera.lib.R.string.playmods_toast_exit_one_more_time);
            return true;
        }
        // Inside the window lastBackPressTime is not updated, so a third call at 11600 ms is again
        // 1600 ms past 10000 and shows the toast once more.
        return super.isLazyLoad();
    }

    @Override
    public void mergeIntentArguments(Intent intent) {
        super.mergeIntentArguments(intent);
        // A new intent ends in refreshData, which reselects the presenter's tab.
        refreshData();
    }

    /**
     * 手指上滑超过P后允许显示互动广告图标
     *
     * @param event
     */
    @Override
    public void handleTouchEvent(MotionEvent event) {
        // Only down and up events matter; moves and cancels are ignored, so a gesture ending in
        // ACTION_CANCEL never unlocks the icon.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at y 500 and up at y 430 gives 70, above P, so the icon is
                // unlocked; up at y 450 gives only 50 and changes nothing.
                if (downY - event.getY() > P) {
                    adIconAllowed = true;
                    // Applies at once to the current tab instead of waiting for the next
                    // selectPage.
                    updateAdIconVisibility(currentTab);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Last position given to selectPage, 0 before any selection; handleTouchEvent reuses it to
     * refresh the icon.
     */
    private int currentTab;

    private void updateAdIconVisibility(int tab) {
        // Visible only on tabs 0, 1 and 3 after the swipe unlock; for example tab 3 with
        // adIconAllowed true shows the icon and tab 4 hides it.
        if ((tab == J || tab == K || tab == M) && adIconAllowed) {
            binding.brariVex.rcfiBrariVex.setVisibility(View.VISIBLE);
        } else {
            binding.brariVex.rcfiBrariVex.setVisibility(View.GONE);
        }
    }

    private static JoinPoint.StaticPart h5GameJoinPoint;
    private static Annotation h5GameAnnotation;


    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_H5游戏")
    private void w9() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(h5GameJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.getInstance();
        ProceedingJoinPoint linkClosureAndJoinPoint = new VipLoginClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation trackH5GameAnnotation = h5GameAnnotation;
        if (trackH5GameAnnotation == null) {
            trackH5GameAnnotation = MainFragment.class.getDeclaredMethod("w9").getAnnotation(StatisticMethod.class);
            h5GameAnnotation = trackH5GameAnnotation;
        }
        aspect.aroundStatistic(linkClosureAndJoinPoint, (StatisticMethod) trackH5GameAnnotation);
    }

    private static JoinPoint.StaticPart homeJoinPoint;
    private static Annotation homeAnnotation;

    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_首页")
    private void t9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(homeJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            // The closure carries this fragment and the join point; when run it calls
            // applyHomeBarType, so the tip type change happens inside the statistic advice.
            ProceedingJoinPoint linkClosureAndJoinPoint = new HomeBarClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // The annotation is cached in a static field shared by all instances; two concurrent
            // first calls would both just do the same lookup.
            Annotation annotation = homeAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("t9").getAnnotation(StatisticMethod.class);
                homeAnnotation = annotation;
            }
            aspect.aroundStatistic(linkClosureAndJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart discoverJoinPoint;
    private static Annotation discoverAnnotation;

    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_发现")
    private void p9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(discoverJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            // Same sequence as t9, using discoverJoinPoint, its own cached annotation and
            // DiscoverBarClosure, which applies TYPE_FIND.
            ProceedingJoinPoint linkClosureAndJoinPoint = new DiscoverBarClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = discoverAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("p9").getAnnotation(StatisticMethod.class);
                discoverAnnotation = annotation;
            }
            aspect.aroundStatistic(linkClosureAndJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart rankingJoinPoint;
    private static Annotation rankingAnnotation;

    @StatisticMethod(eventId = "Navigation", eventKey = "Navigation", eventValue = "导航_排行榜")
    private void r9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(rankingJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            // Same sequence again with rankingJoinPoint and RankingBarClosure; only the
            // annotation's eventValue separates this event from the home and discover ones.
            ProceedingJoinPoint linkClosureAndJoinPoint = new RankingBarClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = rankingAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("r9").getAnnotation(StatisticMethod.class);
                rankingAnnotation = annotation;
            }
            aspect.aroundStatistic(linkClosureAndJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart vsJoinPoint;
    private static Annotation vsAnnotation;

    /**
     * Unlike the other tab methods this one uses eventId "skspace" and eventKey "sklist" instead
     * of "Navigation".
     */
    @StatisticMethod(eventId = "skspace", eventKey = "sklist", eventValue = "双开空间")
    private void B9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(vsJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.getInstance();
            // VsBarClosure leads to applyVsBarType, which sets TYPE_RANKING.
            ProceedingJoinPoint linkClosureAndJoinPoint = new VsBarClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = vsAnnotation;
            if (annotation == null) {
                annotation = MainFragment.class.getDeclaredMethod("B9").getAnnotation(StatisticMethod.class);
                vsAnnotation = annotation;
            }
            aspect.aroundStatistic(linkClosureAndJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Runs once at class initialization; the static part and annotation fields above have no
        // initializers, so the values set in initJoinPoints are not overwritten.
        initJoinPoints();
    }

    /**
     * 请求同步VIP时长
     */
    public void syncVipExpiration() {
        // The callback is attached before execute, so it is in place when the request completes.
        ApiRequest<SyncVIPExpireBean> deviceMergeRequest = new DeviceMergeRequest();
        deviceMergeRequest.withCallback(new CallbackDispatcher<SyncVIPExpireBean>() {


            @Override
            public void onFailure(EntityResponseBean<SyncVIPExpireBean> bean) {
                // Failure only logs and shows a toast; the dialogs opened through DialogManager
                // are left as they are.
                Logger2.errorWithTag("devlog", "同步VIP时长失败");
                ToastUtils.getInstance().showLongToast(LibApplication.instance.getString(com.dalbera.lib.R.string.playmods_260_txt_sync_vip_fail));
            }

            @Override
            public void onSuccess(EntityResponseBean<SyncVIPExpireBean> bean) {
                // An expiry of zero or less is only logged: no toast is shown and no dialogs are
                // closed.
                long deviceSubscriptionExpire = bean.data.subscriptionExpire;
                Logger2.debugWithTag("devlog", "合并后的账号VIP时长：" + deviceSubscriptionExpire);
                if (deviceSubscriptionExpire > 0) {
                    //展示Toast提示
                    String toastTips = LibApplication.instance.getString(com.dalbera.lib.R.string.playmods_260_toast_sync_vip_expire, TimeFormatter.formatDate(deviceSubscriptionExpire));
                    Logger2.debugWithTag("devlog", "合并后的到期时间：" + TimeFormatter.formatDate(deviceSubscriptionExpire));
                    ToastUtils.getInstance().showLongToast(toastTips);
                    // Closes the dialogs DialogManager tracks for this activity, which is where
                    // showVipSyncDialog registered the sync dialog.
                    DialogManager.getInstance().dismissAll(MainFragment.getParentActivity(MainFragment.this));

                }
            }
        });
        deviceMergeRequest.execute();
    }

    private static void initJoinPoints() {
        // Each static part pairs a method-execution kind with a signature built from strings;
        // getSignature on join points made from them reports these strings, not the names t9, p9
        // and the rest.
        Factory factory = new Factory("MainFragment.java", MainFragment.class);

        // Used by t9 for home, then discover by p9, ranking by r9, vs by B9, h5Game by w9 and my
        // by z9.
        homeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showHomeFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 277);
        discoverJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameDiscoverFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 282);
        rankingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameRankingFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 287);
        vsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showVSFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 292);
        h5GameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showMiniGameFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 297);
        myJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showUserFragment", "com.dalbera.android.fragment.MainFragment", "", "", "", "void"), 306);
    }

    /**
     * Target of DoNothingClosure for z9; with an empty body, the my tab changes no UI through its
     * statistic method.
     */
    public static final void doNothing(MainFragment mainFragment, JoinPoint joinPoint) {
    }

    public void showVipSyncDialog() {
        //① 展示dialog
        BaseAlertDialog<SyncVipHolder> vipSyncDialog = new SyncVipDialog(activity);
        // Confirming the dialog starts syncVipExpiration.
        vipSyncDialog.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                //网络请求调用同步VIP时长接口
                syncVipExpiration();
            }
        });
        // The first-login flag is cleared right after the dialog is queued, whether or not the
        // user confirms, so a later login does not show it again.
        DialogManager.getInstance().addDialog(activity, vipSyncDialog);

        //② 记录状态
        SettingConfigHelper.getInstance().setFirstLogin(false);
    }

    /**
     * Reached through VipLoginClosure; it queues MiniGamesDialog on the fragment's activity only
     * when consumeFirstLaunch returns true.
     */
    public static final void showVipLoginPrompt(MainFragment mainFragment, JoinPoint joinPoint) {
        if(MiniGameUtils.getInstance().consumeFirstLaunch())
        {
            MiniGamesDialog miniGamesDialog = new MiniGamesDialog(mainFragment.activity);
            DialogManager.getInstance().addDialog(mainFragment.activity , miniGamesDialog);
        }
    }
    /**
     * Reached from the dual-space tab through VsBarClosure and sets the same TYPE_RANKING as
     * applyRankingBarType.
     */
    public static final void applyVsBarType(MainFragment mainFragment, JoinPoint joinPoint) {
        mainFragment.binding.requestModsTip.root.setType(RequestModsTipLayout.TYPE_RANKING);
    }

    public static final void applyRankingBarType(MainFragment mainFragment, JoinPoint joinPoint) {
        mainFragment.binding.requestModsTip.root.setType(RequestModsTipLayout.TYPE_RANKING);
    }

    /**
     * Each apply helper takes the join point only to match the closure's call and never reads it.
     */
    public static final void applyDiscoverBarType(MainFragment mainFragment, JoinPoint joinPoint) {
        mainFragment.binding.requestModsTip.root.setType(RequestModsTipLayout.TYPE_FIND);
    }

    public static final void applyHomeBarType(MainFragment mainFragment, JoinPoint joinPoint) {
        mainFragment.binding.requestModsTip.root.setType(RequestModsTipLayout.TYPE_HOME);
    }

    /**
     * Both accessors return the same activity field; AdIconClickListener uses getHostActivity and
     * the sync callback uses getParentActivity.
     */
    public static Activity getHostActivity(MainFragment mainFragment) {
        return mainFragment.activity;
    }

    public static Activity getParentActivity(MainFragment mainFragment) {
        return mainFragment.activity;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged without
     * being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
