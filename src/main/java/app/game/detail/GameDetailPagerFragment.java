/*
 * Shows a game's detail page as a tabbed pager that stays inert until onDetailLoaded receives the
 * presenter's response. That method binds the cover, header and action bar, builds one child
 * fragment per tab the detail's tab bean enables, and then selects the opening tab. Setting
 * pagerEnabled there unlocks selectTab, onRefreshNeeded and the options menu, which return early
 * before data arrives. Torsanor clicks change the counters in gameDetail, rebind the header and
 * ask the presenter to send the request or the cancellation. Three methods run their bodies
 * through AspectJ around-advice for statistics or an interstitial ad, and EventBus events received
 * between onStart and onStop toggle the header's download button.
 */
package app.game.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import ad.base.ActionSource;
import ad.base.AdType2;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.data.GameDetailData;
import com.dalbera.android.bean.event.CloseRewardedVideoAdEvent;
import com.dalbera.android.bean.event.ModUpdateEvent;
import com.dalbera.android.bean.event.SpaceInstallSuccessEvent;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.GameDetailTabBean;
import app.dialog.GameDetailAdDialog;
import app.dialog.share.ShareDialog;
import app.dialog.share.ShareImageDialog;
import app.game.comment.fragment.GameScoreFragment;
import app.giftcode.ui.GameGiftCodeFragment;
import app.video.VideoFragment;
import game.detail.GameDetailView;
import com.dalbera.android.network.download.DownloadFileBean;
import app.game.detail2.GameDetailPresenter;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.base.ui.ViewPagerTabFragment;
import app.callback4.ItemClickListener;
import game.module.fragment.GameModuleListFragment;
import app.network.JsonParser;
import app.ui.page.BasePresenter;
import app.ui.page.PageUtils;
import com.dalbera.lib.settings.widget.RequestModsTipLayout;
import app.settings.bean.ShareInfoBean;
import app.callback5.SimpleCallback;
import app.statistics.StatisticsDetails;
import app.aspect.AdAspect;
import app.aspect.StatisticAspect;
import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.Logger2;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;
import app.feedback.ui.AppFeedbackFragment;

import com.blankj.utilcode.util.StringUtils;

import app.ui.holder.ViewBinder;
import app.ui.holder.GameDetailHolder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type drives loading and tab fragments, and GameDetailHolder provides the bound
 * views used as binding throughout.
 */
public class GameDetailPagerFragment extends ViewPagerTabFragment<GameDetailPresenter, GameDetailHolder> implements GameDetailView {

    private boolean isLoaded = false;
    private boolean isReviewShown = false;
    private boolean isAdClosed = false;
    private GameInfo gameInfo;
    private boolean isRechargeShown = false;

    private boolean hasDownloadFinished;

    private DownloadFileBean downloadFile;

    /**
     * Configured in onDetailLoaded once hasCoverMedia is known, then fed every app bar offset from
     * initView. Its isDark state decides isSwipeEnabled.
     */
    private DetailToolbarController scrollBehavior = new DetailToolbarController();

    /**
     * True when the game has a cover image or a video. While false, app bar offsets are not
     * forwarded to scrollBehavior.
     */
    private boolean hasCoverMedia;

    /**
     * Stays null until a video is set up, so isLazyLoad checks it for null before using it.
     */
    public VideoFragment videoFragment;

    private GameDetailBean gameDetail;
    /**
     * Pager positions of the detail and comment tabs, taken while onDetailLoaded builds the tabs.
     * A position is not reassigned when its tab is absent, so it keeps its old value (0 on a new
     * fragment).
     */
    private int detailTabIndex;
    private int commentTabIndex;

    /**
     * AspectJ static join-point descriptors, one per advised method. makeJP turns one into a
     * per-call join point that is handed to the advice.
     */
    private static JoinPoint.StaticPart requestModsPoint;
    private static JoinPoint.StaticPart commentPoint;
    private static JoinPoint.StaticPart showAdPoint;

    static {
        // Each descriptor records the name of the method whose execution the advice wraps, along
        // with its declaring class, modifiers and exception types.
        Factory factory = new Factory("GameDetailPagerFragment.java", GameDetailPagerFragment.class);
        requestModsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startRequestModsDetailActivity",
                "app.game.detail.GameDetailPagerFragment", "", "", "java.lang.Throwable", "void"), 133);
        commentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCommentClick",
                "app.game.detail.GameDetailPagerFragment", "", "", "java.lang.Throwable", "void"), 447);
        showAdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAd",
                "app.game.detail.GameDetailPagerFragment", "", "", "", "void"), 456);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public GameDetailPagerFragment() {
    }
    
    /**
     * A selected button means the user has not registered yet. Unselecting it and updating
     * gameDetail here shows the new count at once, without waiting for a reload.
     */
    private void handleTorsanorClick(View v, GameInfo item) {
        if (v.isSelected()) {
            // The request is sent only when logged in. Otherwise login is requested, and its
            // callback reloads the detail through the presenter.
            if (LibApplication.instance.isLoggedIn()) {
                presenter.requestTorsanor(item.id);
                showPreRegisterSuccessDialog();
                binding.header.torsanorButton.setSelected(false);
                TorsanorGameItem torsanorInfo = gameDetail.torsanorInfo;
                // Example: a count of 41 becomes 42 and myStatus becomes 2. This assumes
                // torsanorInfo is non-null, which holds whenever the button was bound with it.
                torsanorInfo.torsanorNum++;
                torsanorInfo.myStatus = 2;
                binding.header.layout.bindHeader(activity, binding.header, gameDetail, item, item.getVersionInfo());
                refreshTorsanorButton(item);
            } else {
                LibApplication.instance.startLoginWithCallback(activity, this::onLoginRequested);
            }
        } else {
            // An unselected button means the user is already registered, so the click goes through
            // the cancellation dialog.
            showCancelTorsanorDialog(item.id, item);
        }
    }

    private void onLoginRequested() {
        presenter.refreshData();
    }

    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "详情页")
    private void startRequestModsDetailActivity() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(requestModsPoint, this, this);
        // The closure and the method's StatisticMethod annotation, read by reflection, are passed
        // to aroundStatistic. getDeclaredMethod throws NoSuchMethodException if the method is
        // renamed, which is one reason for the throws Throwable.
        StatisticAspect.aspectOf().aroundStatistic(new PresenterActionDispatcher(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                GameDetailPagerFragment.class.getDeclaredMethod("startRequestModsDetailActivity").getAnnotation(StatisticMethod.class));
    }

    /**
     * The body of startRequestModsDetailActivity, run by the statistic advice.
     */
    public static final void showRequestModsTip(GameDetailPagerFragment fragment, JoinPoint joinPoint) {
        // Does nothing before onDetailLoaded has stored the detail.
        if (fragment.gameDetail == null) return;
        RequestModsTipLayout.requestGameMods(fragment.activity, fragment.gameDetail);
    }
    /**
     * The tabs come with the detail, in onDetailLoaded.
     */
    @Override
    public void initTabs() {
    }

    @Override
    public int getContentLayoutId() {
        return net.pro.playmods.R.layout.fragment_game_detail_title;
    }

    @Override
    public int getMenuId() {
        return net.pro.playmods.R.menu.menu_detail;
    }

    @Override
    public boolean hasSearchMenu() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameDetailPagerFragment";
    }

    @Override
    public void selectPage(int index) {
        super.selectPage(index);
    }

    @Override
    public void onDetailFailed(EntityResponseBean<GameDetailData> responseBean) {
        onDismiss2();
    }

    public void onRefreshNeeded() {
        if (!pagerEnabled) return;
    }

    @Override
    public void onDetailLoaded(EntityResponseBean<GameDetailData> response) {
        onClear();
        // Assumes both response.data and its detail bean are non-null. A failed load goes to
        // onDetailFailed instead.
        gameDetail = response.data.mGameDetailResponseBean.data;
        presenter.setGameInfo(gameDetail);
        final GameInfo game = gameDetail.getGame();
        this.gameInfo = game;

        // The interstitial is requested only for games whose cooperate type is none.
        if (game.isCooperateTypeNone()) {
            showAd();
        }

        final VersionInfo version = game.getVersionInfo();

        // Example: coverImage "" and video null give false. The cover view is then hidden and the
        // plain toolbar is shown instead of the collapsing cover.
        hasCoverMedia = !TextUtils.isEmpty(game.coverImage) || !TextUtils.isEmpty(game.video);
        if (!hasCoverMedia) {
            binding.coverView.setVisibility(View.GONE);
            binding.header.toolbar.setVisibility(View.VISIBLE);
        }
        // Must follow the hasCoverMedia computation, because the controller is set up from that
        // flag.
        scrollBehavior.setup(activity, hasCoverMedia, actionBar, binding);

        // The mod icon and its reload click exist only for games without torsanor info.
        if (gameDetail.torsanorInfo != null) {
            binding.pagerIcons.modIcon.setVisibility(View.GONE);
        }else {
            binding.pagerIcons.modIcon.setVisibility(View.VISIBLE);
            binding.pagerIcons.modIcon.setOnClickListener(new ReloadClickListener(this));
        }
        binding.pagerIcons.updateIcon.setOnClickListener(new RefreshClickListener(this));

        new ImageLoader.ImageRequestBuilder().context(activity).imageView(binding.coverView).model(game.coverImage).load();

        binding.header.layout.bindHeader(activity, binding.header, gameDetail, game, version);

        refreshTorsanorButton(game);

        List<String> tabs = new ArrayList<>();
        GameDetailTabBean tabBean = gameDetail.getTabs();

        // Starts at -1, and each added tab raises it by one, so afterwards it holds the last tab's
        // position. Example: details, mod and comment present gives 2. If no tab is added it stays
        // -1.
        int tab = -1;
        // 详情
        if (tabBean.details >= 0) {
            // Taken from tabs.size() before the add, so it equals this tab's pager position.
            // selectTab compares it with the selected position.
            detailTabIndex = tabs.size();
            tabs.add(LibApplication.instance.getResources().getString(net.pro.playmods.R.string.playmods_text_detail));
            GameDetailInfoFragment fragment = new GameDetailInfoFragment();
            if (PageUtils.hasData(response.data.mRecommendResponseBean)) {
                fragment.showSimilarGames(response.data.mRecommendResponseBean.data);
            }
            if (PageUtils.hasData(response.data.mCompanyResponse)) {
                fragment.showDeveloperGames(response.data.mCompanyResponse.data);
            }

            fragment.setGameDetail(gameDetail);
            fragment.getArguments().putBoolean("has_title", false);
            presenter.add(fragment);
            tab++;
        }

        // 礼包
        if (tabBean.gift > 0) {
            // The gift tab needs a count above zero, unlike the others, which accept zero.
            // Example: gift 3 appends " 3" to the title, and gift 0 omits the tab.
            tabs.add(StringUtils.getString(R.string.playmods_260_title_gift_codes) + " " + tabBean.gift);
            GameGiftCodeFragment fragment = new GameGiftCodeFragment();
            Bundle args = new Bundle();
            // The gift, mod, tool and edition fragments receive the whole detail as JSON under
            // playmods_data. The detail and comment fragments receive the object through
            // setGameDetail.
            args.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.add(fragment);
            tab++;
        }

        // 模组
        if (tabBean.mod >= 0) {
            tabs.add(LibApplication.instance.getResources().getString(net.pro.playmods.R.string.playmods_190_game_detail_tab_mod));
            GameModuleListFragment fragment = new GameModuleListFragment();
            
            Bundle args = new Bundle();
            args.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            args.putBoolean("has_title", false);
            fragment.setArguments(args);

            presenter.add(fragment);
            tab++;
        }

        // 工具
        if (tabBean.tool >= 0) {
            tabs.add(LibApplication.instance.getResources().getString(net.pro.playmods.R.string.playmods_text_tool));
            GameDetailToolFragment fragment = new GameDetailToolFragment();
            Bundle args = new Bundle();
            args.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.add(fragment);
            tab++;
        }

        // 版本
        if (tabBean.edition >= 0) {
            tabs.add(LibApplication.instance.getResources().getString(net.pro.playmods.R.string.playmods_text_edition));
            GameDetailEditionFragment fragment = new GameDetailEditionFragment();
            Bundle args = new Bundle();
            args.putString("playmods_data", JsonParser.getInstance().toJson(gameDetail));
            args.putBoolean("has_title", false);
            fragment.setArguments(args);
            presenter.add(fragment);
            tab++;
        }

        // 评论
        if (tabBean.comment >= 0) {
            // Taken before the add, like detailTabIndex, so it matches the comment tab's pager
            // position.
            commentTabIndex = tabs.size();
            if (game.commentCount > 0) {
                // Example: commentCount 12 appends " (12)" to the title. A count of 0 leaves the
                // bare title.
                tabs.add(LibApplication.instance.getResources().getString(net.pro.playmods.R.string.playmods_text_comment) + String.format(" (%s)", game.commentCount));
            } else {
                tabs.add(LibApplication.instance.getResources().getString(net.pro.playmods.R.string.playmods_text_comment));
            }
            GameDetailCommentFragment fragment = new GameDetailCommentFragment();
            fragment.setGameDetail(gameDetail);
            fragment.getArguments().putBoolean("has_title", false);
            presenter.add(fragment);
            tab++;
        }

        // Must be set before the adapter refresh and the tab calls below; selectTab,
        // onRefreshNeeded and the menu handler return early while it is false.
        pagerEnabled = true;
        adapter.notifyDataSetChanged();
        // The limit equals the fragment count, so the pager keeps every tab's fragment alive
        // instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(presenter.getCount());
        tabWidget.setStringArray(tabs.toArray(new String[tabs.size()]));

        // The last tab opens only when the presenter's comment flag is set and at least one tab
        // exists. Because the comment tab is added last, that is the comment tab whenever it is
        // present. Otherwise the first tab opens.
        if (!presenter.isFlagComment() || tab == -1) {
            tab = 0;
        }

        // selectPage runs first, then selectTab, which updates the tab-specific views for
        // the same index.
        selectPage(tab);
        selectTab(tab);

        boolean hasVideo = !TextUtils.isEmpty(game.video);
        binding.coverView.setHasVideo(hasVideo);

        if (hasVideo) {
            // Video setup is posted one second later rather than run inline.
            postDelayed(new VideoFragmentSetupTask(this, game), 1000);
        }

        // When the presenter's flag is set, the download button's click is triggered on load, with
        // false as its argument.
        if (presenter.isFlag()) {
            binding.header.downButton.onButtonClick(false);
        }
        if (response.data.mCollectResponseBean != null && response.data.mCollectResponseBean.data != null) {
            // The collect state is applied 500 ms later through setFavorite, which also writes it
            // into the game. The anonymous class captures response for that.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFavorite(response.data.mCollectResponseBean.data);
                }
            },500);
        }
        binding.commentButton.setOnClickListener(new ShareClickListener(this));
        binding.header.askUpdateText.setOnClickListener(new ListRefreshClickListener(this));

        // The recharge entrance is shown or hidden from the game's flag on every load, so a stale
        // state does not carry over.
        if (game.isShowRechargeEntrance()) {
            binding.header.rechargeEntrance.setVisibility(View.VISIBLE);
        } else {
            binding.header.rechargeEntrance.setVisibility(View.GONE);
        }
        binding.header.rechargeGotoText.setOnClickListener(new PayCooperationClickListener(this,game));
        // Falls back to the bundled recharge text when the game supplies no payDocument.
        if (TextUtils.isEmpty(game.payDocument)) {
            binding.header.rechargeText.setText(LibApplication.instance.getString(R.string.playmods_240_text_recharge));
        } else {
            binding.header.rechargeText.setText(game.payDocument);
        }

        showDetailAd(gameDetail.adGameDetail, game);

        binding.header.torsanorButton.setOnClickListener(new ActionClickListener(this, game));

        binding.header.downButton.setOnClickListener(new BannerDismissClickListener(this));
    }

    @Override
    public void selectTab(int position) {
        // Returns before the first onDetailLoaded, so the placeholder tabs from initView do
        // nothing.
        if (!pagerEnabled) return;

        // Example: detailTabIndex 0 and commentTabIndex 3. Position 3 hides the pager icons and
        // shows the bottom container, and position 0 does the reverse.
        binding.pagerIcons.rootLayout.setVisibility(detailTabIndex == position ? View.VISIBLE : View.GONE);
        binding.bottomContainer.setVisibility(commentTabIndex == position ? View.VISIBLE : View.GONE);

        super.selectTab(position);

        // Any failure while reading the tab offset is swallowed, so it cannot stop onPageShown or
        // the statistic below.
        try {
            binding.tabScroll.scrollTo(tabWidget.getTabLeft(position), 0);
        } catch (Exception e) {

        }

        onPageShown();

        // The tab statistic carries the selected tab's visible text.
        StatisticsDetails.dispatchTabEvent(new StatisticBean(tabWidget.getItemText(position)));
    }

    /**
     * Rebinds the action bar to the current game, version and pre-register info. Its click is
     * routed to handleTorsanorClick with the same item.
     */
    private void refreshTorsanorButton(GameInfo item) {
        actionBar.bindGameInfo(item, item.getVersionInfo(), gameDetail.torsanorInfo, new ActionBasicLayout.ActionClickListener() {
            @Override
            public void onActionClick(View view) {
                handleTorsanorClick(view, item);
            }
        });
    }

    private void showDetailAd(AdBean bean, GameInfo item) {
        // No dialog is made when the detail has no ad bean. Otherwise DialogManager queues the
        // dialog for the activity.
        if (bean == null) return;
        GameDetailAdDialog dialog = new GameDetailAdDialog(activity).setAdBean(bean);
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    private void showPreRegisterSuccessDialog() {
        // Built with only a third (OK) button, after the torsanor request in handleTorsanorClick.
        new NoticeDialog.Builder(getContext())
                .setTitleRes(R.string.playmods_260_title_pre_register_successfully)
                .setMessageRes(R.string.playmods_260_tips_pre_register_successfully)
                .setThirdRes(R.string.playmods_text_ok)
                .build();
    }

    private void showCancelTorsanorDialog(int id, GameInfo item) {
        new NoticeDialog.Builder(getContext())
                .setTitleRes(R.string.playmods_dlg_ad_action_not_support_title)
                .setMessageRes(R.string.playmods_260_tips_cancel_pre_register)
                .setCancelRes(R.string.playmods_260_btn_think_again)
                .setConfirmRes(R.string.playmods_260_btn_confirm_cancel)
                .setCancelListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BaseAlertDialog dialog) {
                        // Reverses the local update from handleTorsanorClick. Example: 42 becomes
                        // 41, myStatus becomes 1, and the button is selected again so the next
                        // click requests once more.
                        presenter.cancelTorsanor(id);
                        binding.header.torsanorButton.setSelected(true);
                        gameDetail.torsanorInfo.torsanorNum--;
                        gameDetail.torsanorInfo.myStatus = 1;
                        binding.header.layout.bindHeader(activity, binding.header, gameDetail, item, item.getVersionInfo());
                        refreshTorsanorButton(item);
                    }
                }).build();
    }

    @StatisticMethod(eventId = "Details", eventKey = "Reviews", eventValue = "Reviews_发表评论")
    public void onCommentClick() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(commentPoint, this, this);
        // Same pattern as startRequestModsDetailActivity, with the StatisticMethod annotation of
        // onCommentClick.
        StatisticAspect.aspectOf().aroundStatistic(new PresenterRefreshDispatcher(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                GameDetailPagerFragment.class.getDeclaredMethod("onCommentClick").getAnnotation(StatisticMethod.class));
    }

    /**
     * The body of onCommentClick, run by the statistic advice.
     */
    public static final void onCommentClickHandler(GameDetailPagerFragment fragment, JoinPoint joinPoint) {
        // Returns before data has loaded. Otherwise the score screen opens with the game id as a
        // string and the current version's icon, code and name.
        if (fragment.gameDetail == null) return;
        final GameInfo game = fragment.gameDetail.getGame();
        final VersionInfo version = game.getVersionInfo();
        GameScoreFragment.launchScore(fragment.activity, String.valueOf(game.id), version.icon,
                version.versionCode, version.versionName, game.name);
    }

    @AdAction(adType = AdType2.INTERSTITIAL, configType = ActionSource.game_detail)
    public void showAd() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showAdPoint, this, this);
            // Any Throwable is printed and swallowed, so an advice or reflection failure does not
            // break onDetailLoaded, which calls this.
            AdAspect.aspectOf().aroundAdAction(new PresenterSyncDispatcher(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                    GameDetailPagerFragment.class.getDeclaredMethod("showAd").getAnnotation(AdAction.class));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The body of showAd, run by the ad advice once the interstitial is done: the ad is all it does.
     */
    public static final void showAdBody(GameDetailPagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Writes follow back into the game, so the next collect click passes the current state to
     * B7.
     */
    @Override
    public void setFavorite(boolean isCollect) {
        // Assumes gameDetail is set. The only call shown is posted from onDetailLoaded after it
        // has been assigned.
        gameDetail.getGame().follow = isCollect;
        // Keeps the collect menu item's checked state in step with follow.
        actionBar.setMenuItemChecked(net.pro.playmods.R.id.menu_collect, isCollect);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Back navigation is wired here, before any data, so the page can be left while loading.
        actionBar.setNavigationOnClickListener(new BackClickListener(this));

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // Offsets are ignored without cover media. Exceptions from the controller are
                    // printed so the scroll itself never fails.
                    if (!hasCoverMedia) return;
                    scrollBehavior.onScrolled(verticalOffset, videoFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Placeholder titles from the string array show until onDetailLoaded replaces them with
        // the real tab list.
        tabWidget.setStringArray(LibApplication.instance.getResources().getStringArray(net.pro.playmods.R.array.game_detail_tab));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseRewardedVideoAdEvent(CloseRewardedVideoAdEvent event) {
        Logger2.debugWithTag("dbg", "关闭广告弹窗，显示双开引导弹窗");

        isAdClosed = true;

        Logger2.debugWithTag("dbg", "下载完成---10");

        if (downloadFile == null) {
            Logger2.debugWithTag("dbg", "下载完成---11");
            return;
        }

        Logger2.debugWithTag("dbg", "下载完成---12");
        if (isReviewShown) {
            if (hasDownloadFinished) {
                Logger2.debugWithTag("dbg", "下载完成---13");
            }
        }
    }

    /**
     * Sticky, so an update posted before registration is still delivered when onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onModUpdateEvent(ModUpdateEvent event) {
        Logger2.debugWithTag("dbg", "EventBus receive: ModUpdateEvent");
        binding.header.downButton.setVisibility(View.VISIBLE);
        // The sticky event is removed after handling, so the next onStart registration does not
        // deliver it again.
        EventBus.getDefault().removeStickyEvent(ModUpdateEvent.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false before the first load or while gameDetail is null, leaving the item
        // unhandled.
        if (!pagerEnabled) return false;
        if (this.gameDetail == null) return false;
        final GameInfo game = gameDetail.getGame();

        switch (item.getItemId()) {
            case net.pro.playmods.R.id.menu_collect: {
                // B7 receives the current follow value. setFavorite later writes the new state
                // back.
                presenter.B7(game.follow);
                StatisticsDetails.p();
                return true;
            }
            case net.pro.playmods.R.id.menu_report: {
                final VersionInfo version = game.getVersionInfo();
                String iconUrl, gameName;
                // Report uses the torsanor icon and name when present, and otherwise the current
                // version's icon and the game name. The version code and name come from the
                // version in both cases.
                if (gameDetail.torsanorInfo != null) {
                    iconUrl = gameDetail.torsanorInfo.icon;
                    gameName = gameDetail.torsanorInfo.name;
                } else {
                    iconUrl = version.icon;
                    gameName = game.name;
                }
                AppFeedbackFragment.startFeedbackWithInfo(activity, String.valueOf(game.id),
                        iconUrl, version.versionCode, version.versionName, gameName);
                StatisticsDetails.j0();
            }
            // Report ends with break. Share, and any item id not listed, fall out of the switch
            // and return true as well.
            break;
            case net.pro.playmods.R.id.menu_share: {
                // fromGameInfo gets the share URL and a callback that opens ShareImageDialog for
                // this detail.
                ShareInfoBean shareInfo = ShareInfoBean.fromGameInfo(game, gameDetail.shareUrl, new SimpleCallback() {
                    @Override
                    public void onDone() {
                        ShareImageDialog.show(activity, gameDetail);
                    }
                });
                // The share sheet; its card button runs the shareSource above (the QR share card).
                ShareDialog.show(activity, shareInfo);
                StatisticsDetails.y0();
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpaceInstallSuccessEvent(SpaceInstallSuccessEvent event) {
        // A successful install hides the download button that onModUpdateEvent shows.
        binding.header.downButton.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber registers twice, so both calls are guarded. Events are
        // received only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isSwipeEnabled() {
        // Swipe is allowed only while the toolbar controller is not in its dark state.
        return !scrollBehavior.isDark();
    }

    @Override
    public boolean isLazyLoad() {
        // While the video controls are visible, this calls the video fragment's own isLazyLoad and
        // returns true regardless of its result.
        if (videoFragment != null && videoFragment.isControllerShowing()) {
            videoFragment.isLazyLoad();
            return true;
        }
        return super.isLazyLoad();
    }

    // Accessors used by the listener classes of this package.

    public static void access$000(GameDetailPagerFragment fragment, GameInfo item) {
        fragment.refreshTorsanorButton(item);
    }

    /**
     * Returns the host activity, like the other activity accessors below.
     */
    public static Activity getHostActivityForAd(GameDetailPagerFragment fragment) {
        return fragment.activity;
    }

    public static GameDetailBean getGameDetail(GameDetailPagerFragment fragment) {
        return fragment.gameDetail;
    }

    /**
     * Goes through startRequestModsDetailActivity, so the statistic advice still wraps the call.
     */
    public static void requestModsFromHelper(GameDetailPagerFragment fragment) throws Throwable {
        fragment.startRequestModsDetailActivity();
    }

    public static BasePresenter getPresenter(GameDetailPagerFragment fragment) {
        return fragment.presenter;
    }

    public static ViewBinder getViewBinding(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

    public static ActionBasicLayout getActionBarLayout(GameDetailPagerFragment fragment) {
        return fragment.actionBar;
    }

    public static ViewBinder getViewBindingForAd(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

    public static Activity getHostActivityForShare(GameDetailPagerFragment fragment) {
        return fragment.activity;
    }

    /**
     * Exposes hasCoverMedia to the package's listener classes.
     */
    public static boolean access$900(GameDetailPagerFragment fragment) {
        return fragment.hasCoverMedia;
    }

    public static ViewBinder getBindingForHeader(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

    public static BasePresenter getPresenterForAd(GameDetailPagerFragment fragment) {
        return fragment.presenter;
    }

    public static Activity access$1200(GameDetailPagerFragment fragment) {
        return fragment.activity;
    }

    /**
     * Lets listener classes reach the private torsanor click handling with the same view and game.
     */
    public static void onTorsanorClickProxy(GameDetailPagerFragment fragment, View v, GameInfo item) {
        fragment.handleTorsanorClick(v, item);
    }

    public static ViewBinder getViewBindingForShare(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

    /**
     * Sets isRechargeShown and returns the same value, so a caller can use it inline.
     */
    public static boolean setRechargeShown(GameDetailPagerFragment fragment, boolean shown) {
        fragment.isRechargeShown = shown;
        return shown;
    }

    public static BasePresenter access$1600(GameDetailPagerFragment fragment) {
        return fragment.presenter;
    }

    public static ViewBinder access$1700(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

    public static Activity access$1800(GameDetailPagerFragment fragment) {
        return fragment.activity;
    }

    public static ViewBinder access$1900(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

    /**
     * Gives listener classes the toolbar controller that initView feeds with app bar offsets.
     */
    public static DetailToolbarController access$2000(GameDetailPagerFragment fragment) {
        return fragment.scrollBehavior;
    }

    public static ViewBinder access$2100(GameDetailPagerFragment fragment) {
        return fragment.binding;
    }

}
