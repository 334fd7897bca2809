/*
 * Builds the two-column home discover feed. onRefresh calls VSRunFilter.releaseEngine, checks the
 * user's birthday, then loads the home page and turns its carousel ads, buttons, popup ad and
 * first discover sections into list items. loadPage keeps fetching discover pages while
 * hasNextPage is set and then switches to the newest-games area, shifting its page numbers by
 * lastDiscoverPage so both sources reach pageCallback as one sequence. appendDiscoverItems writes
 * that paging state and loadPage reads it. Further helpers send profile, device-birthday and
 * torsanor requests.
 */
package f1.u.b.p.home;

import android.content.Context;
import android.text.TextUtils;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.data.HomeDataBean;
import com.dalbera.android.bean.device.DeviceInfo;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.plugin.user.bean.UserInfoBean;
import com.dalbera.plugin.virtual_host.VSRunFilter;

import ad.base.AdType2;
import callback.CallbackDispatcher;
import callback.ResponseCallback;
import app.request.api.GameInfoAreaRequest;
import request.PagedRequest;
import app.ui.page.ListPresenter;
import app.ui.page.PageUtils;
import app.util.DialogManager;
import app.util.ToastUtils;
import app.misc.AdShowLimiter;
import app.torsanor.request.TorsanorRequest;
import app.torsanor.request.CancelTorsanorRequest;
import app.user.device.DeviceInfoRequest;
import app.user.device.SaveDeviceInfoRequest;
import app.game.info.GameIndexRequest;
import app.game.home.HomePage;
import ad2.AdListView;
import user.cache.UserCache;
import f1.u.e.f.request.user.UpdateProfileRequest;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoverPresenter extends ListPresenter<AdListView, BaseBean> {

    /**
     * Column count returned by getColumnCount.
     */
    private static final int SPAN_COUNT = 2;

    /**
     * hasNextPage tells whether discover pages remain; lastDiscoverPage is the last discover page
     * loaded and offsets newest-games paging.
     */
    private boolean hasNextPage;
    private int lastDiscoverPage;

    /**
     * lastDiscoverPage starts at 1 and hasNextPage at its default false, so until
     * appendDiscoverItems runs, loadPage requests newest games at pageIndex minus 1.
     */
    public HomeDiscoverPresenter() {
        lastDiscoverPage = 1;
    }

    /**
     * Receives the birthday picked in a daily dialog; checkUserInfo sends it to the profile,
     * fetchDeviceInfo to the device record.
     */
    public interface BirthdayCallback {
        void onSelected(int birthday);
    }


    /**
     * Picks one ad through AdShowLimiter, or none when PageUtils.hasData rejects the response,
     * then asks the dialog manager to show it with hasAd telling whether one was picked, and
     * records it as shown even when it is null.
     */
    private void handleAdResponse(EntityResponseBean<List<AdBean>> response) {
        AdBean adBean = null;
        boolean hasAd = false;
        if (PageUtils.hasData(response)) {
            adBean = AdShowLimiter.getInstance().pickAd(response.data);
            if (adBean != null) {
                hasAd = true;
            }
        }
        app.update.DialogManager.getInstance().showAdDialog(this.activity, adBean, false, hasAd);
        AdShowLimiter.getInstance().recordShown(adBean);
    }

    /**
     * Turns one discover page into list items, choosing each item's view type by the first branch
     * that matches, then updates the paging state and hands the list to pageCallback.
     */
    private void appendDiscoverItems(EntityResponseBean<ArrayDataBean<GameDiscoverItemBean>> responseBean, List<BaseBean> homeList) {
        GameDiscoverItemBean item;
        if (PageUtils.hasList(responseBean)) {
            for (int i = 0; i < responseBean.data.list.size(); i++) {
                item = responseBean.data.list.get(i);
                // Branch order decides the type: an item with both compilationsList and
                // articleList becomes TYPE_COMPILATIONS.
                if (item.compilationsList != null) {
                    item.setViewType(ViewType.TYPE_COMPILATIONS);
                    homeList.add(item);
                } else if (item.torsanorGameList != null) {
                    item.setViewType(ViewType.TYPE_TORSANOR);
                    item.getGameItemList();
                    homeList.add(item);
                } else if (item.articleList != null) {
                    item.setViewType(ViewType.TYPE_ARTICLE);
                    homeList.add(item);
                } else if (PageUtils.isNotEmptyList(item.monthRankingList) || PageUtils.isNotEmptyList(item.overallRankingList)) {
                    item.setViewType(ViewType.TYPE_RANK);
                    homeList.add(item);
                } else if (item.isSingleGame() || item.isSingleApp()) {
                    if (item.downloadGameList == null || item.downloadGameList.isEmpty()) {
                        continue;
                    }
                    homeList.add(HomeItemBean.buildSingle(item));
                } else if ("style_1".equals(item.style)) {
                    // style_1 needs at least 8 game items; an item with 7 is dropped.
                    if (item.gameItemList == null || item.gameItemList.size() < 8) {
                        continue;
                    }
                    item.setViewType(ViewType.TYPE_STYLE_1);
                    item.getGameItemList();
                    homeList.add(item);
                } else if ("style_2".equals(item.style)) {
                    // style_2 only needs a non-null download list, so an empty one still passes.
                    if (item.downloadGameList == null) {
                        continue;
                    }
                    item.setViewType(ViewType.TYPE_STYLE_2);
                    homeList.add(item);
                } else if ("style_3".equals(item.style)) {
                    // style_3 only needs a non-null game list.
                    if (item.gameItemList == null) {
                        continue;
                    }
                    item.setViewType(ViewType.TYPE_STYLE_3);
                    item.getGameItemList();
                    homeList.add(item);
                }
                // skipped items never add the header, even at index 2
                if (i == 2) {
                    // The header follows the third entry of the response, counted before
                    // filtering; an item of unknown style is not added but still lets the header
                    // in at index 2, and a response of fewer than 3 entries gets no header.
                    this.addRecommendHeader(homeList);
                }
            }
            // Paging is updated only when the response has a list; a page with no list ends
            // discover paging.
            this.lastDiscoverPage = responseBean.data.currentPage;
            // A currentPage at or past totalPage ends discover paging: page 3 of 3 sets
            // hasNextPage false.
            if (responseBean.data.currentPage >= responseBean.data.totalPage) {
                this.hasNextPage = false;
            } else {
                this.hasNextPage = true;
            }
        } else {
            this.hasNextPage = false;
        }
        if (homeList.isEmpty()) {
            // An empty result calls loadPage(3): with hasNextPage still true that fetches the next
            // discover page, otherwise newest games at 3 minus lastDiscoverPage, for example page
            // 2 when lastDiscoverPage is 1.
            this.loadPage(3);
        } else {
            // The page reported is lastDiscoverPage with a total of Integer.MAX_VALUE in place of
            // the discover total.
            this.pageCallback.onSuccess(new EntityResponseBean.Builder().setList(homeList).setCurrentPage(this.lastDiscoverPage).setTotalPage(Integer.MAX_VALUE).build());
        }
    }

    private void addRecommendHeader(List<BaseBean> homeList) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.setViewType(ViewType.TYPE_HOT_GAME_RECOMMEND);
        homeList.add(homeItemBean);
    }

    /**
     * Sends a profile update for the given fields: onStart shows a progress message, onFinish
     * dismisses the context's dialogs, and success stores the returned user in UserCache; each
     * toast uses okMsg or failMsg, or the server message when that text is null or empty.
     */
    public static void requestUpdateUserInfo(final Context context, final ResponseCallback<UserInfoBean> resultCallback, String headIcon, String nickname, String sex, String birthday, String area, final String okMsg, final String failMsg) {
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setHeadIcon(headIcon);
        request.setNickName(nickname);
        request.setSex(sex);
        request.setBirthday(birthday);
        request.setArea(area);
        request.withContext(context);
        request.setCallback(new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onFinish(EntityResponseBean<UserInfoBean> bean) {
                super.onFinish(bean);
                DialogManager.getInstance().dismissAll(context);
            }

            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                UserCache.getInstance().setUserInfo(bean.data);
                if (!TextUtils.isEmpty(okMsg)) {
                    ToastUtils.getInstance().showLongToast(okMsg);
                } else {
                    ToastUtils.getInstance().showLongToast(bean.msg);
                }
                resultCallback.onFailure(bean);
            }

            @Override
            public void onFailure(EntityResponseBean<UserInfoBean> bean) {
                if (!TextUtils.isEmpty(failMsg)) {
                    ToastUtils.getInstance().showLongToast(failMsg);
                } else {
                    ToastUtils.getInstance().showLongToast(bean.msg);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                LibApplication.instance.showMessageDialog(context,
                        context.getResources().getString(R.string.playmods_190_dlg_update_user_info));
            }
        });
        request.execute();
    }

    /**
     * Sends the request with no callback, so its result is not observed here; cancelTorsanor works
     * the same way.
     */
    public void requestTorsanor(int gameId) {
        TorsanorRequest torsanorRequest = new TorsanorRequest();
        torsanorRequest.setGameId(gameId);
        torsanorRequest.execute();
    }

    @Override
    public AdType2 getAdType() {
        return AdType2.HOME_NATIVE;
    }

    public void cancelTorsanor(int gameId) {
        CancelTorsanorRequest cancelTorsanorRequest = new CancelTorsanorRequest();
        cancelTorsanorRequest.setGameId(gameId);
        cancelTorsanorRequest.execute();
    }

    /**
     * A logged-in user with birthday 0 gets the daily dialog with a birthday picker feeding
     * submitBirthday, other logged-in users get it without one, and guests go through
     * fetchDeviceInfo.
     */
    public void checkUserInfo() {
        if (LibApplication.instance.isLoggedIn()) {
            if (UserCache.getInstance().getUserInfo().birthday == 0) {
                app.update.DialogManager.getInstance().showDailyDialog(this.activity, false, true, new BirthdayCallback() {
                    @Override
                    public void onSelected(int birthday) {
                        submitBirthday(birthday);
                    }
                });
            } else {
                app.update.DialogManager.getInstance().showDailyDialog(this.activity, false, false, null);
            }
        } else {
            this.fetchDeviceInfo();
        }
    }

    /**
     * A failed call or a non-zero device birthday shows the daily task dialog without a picker;
     * missing data or a zero birthday adds the picker, which saves through submitDeviceBirthday.
     */
    public void fetchDeviceInfo() {
        DeviceInfoRequest request = new DeviceInfoRequest();
        sendRequest(request, new CallbackDispatcher<DeviceInfo>() {
            @Override
            public void onFailure(EntityResponseBean<DeviceInfo> bean) {
                super.onFailure(bean);
                app.update.DialogManager.getInstance().showDailyTaskDialog(activity, false, false, null);
            }

            @Override
            public void onSuccess(EntityResponseBean<DeviceInfo> bean) {
                super.onSuccess(bean);
                if (bean.data != null && bean.data.birthday != 0) {
                    app.update.DialogManager.getInstance().showDailyTaskDialog(activity, false, false, null);
                    return;
                }
                app.update.DialogManager.getInstance().showDailyTaskDialog(activity, false, true, new BirthdayCallback() {
                    @Override
                    public void onSelected(int birthday) {
                        submitDeviceBirthday(birthday);
                    }
                });
            }
        });
    }

    public void submitBirthday(int birthday) {
        // Only the birthday is filled in; the empty okMsg and failMsg make the toasts show the
        // server message.
        submitUserInfo("", "", "", String.valueOf(birthday), "", "", "");
    }

    public void submitDeviceBirthday(int birthday) {
        SaveDeviceInfoRequest saveDeviceInfoRequest = new SaveDeviceInfoRequest();
        saveDeviceInfoRequest.setBirthday(birthday);
        sendRequest(saveDeviceInfoRequest, new CallbackDispatcher() {
            @Override
            public void onFailure(EntityResponseBean bean) {
                super.onFailure(bean);
            }
        });
    }

    public void submitUserInfo(String headIcon, String nickname, String sex, String birthday, String area, String okMsg, String failMsg) {
        // Uses this presenter's activity as the context, with a callback that only passes failures
        // to the base handler.
        requestUpdateUserInfo(activity, new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onFailure(EntityResponseBean bean) {
                super.onFailure(bean);
            }
        }, headIcon, nickname, sex, birthday, area, okMsg, failMsg);
    }

    @Override
    public void loadPage(int pageIndex) {
        // Discover pages continue from lastDiscoverPage + 1 whatever pageIndex is asked for.
        if (hasNextPage) {
            PagedRequest<GameDiscoverItemBean> request = new GameIndexRequest();
            request.withPage(lastDiscoverPage + 1);
            sendRequest(request, new CallbackDispatcher<ArrayDataBean<GameDiscoverItemBean>>() {
                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameDiscoverItemBean>> responseBean) {
                    // Both sources report failure with a new empty response rather than the
                    // server's one.
                    pageCallback.onFailure(new EntityResponseBean.Builder().build());
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameDiscoverItemBean>> responseBean) {
                    List<BaseBean> list = new ArrayList<BaseBean>();
                    // A discover page goes through the same filtering as the home response, which
                    // also updates paging and calls pageCallback.
                    appendDiscoverItems(responseBean, list);
                }
            });
        } else {
            GameInfoAreaRequest request = new GameInfoAreaRequest();
            request.setCode("newest-games-list");
            // Newest-games pages are counted after the discover pages. Example: lastDiscoverPage 3 and
            // pageIndex 4 request page 1.
            request.withPage(pageIndex - lastDiscoverPage);
            sendRequest(request, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> arrayDataBeanEntityResponseBean) {
                    pageCallback.onFailure(new EntityResponseBean.Builder().build());
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> responseBean) {
                    List<BaseBean> list = new ArrayList<BaseBean>();
                    // On the first newest-games page the first game is removed from the list and
                    // passed to buildRecommendTitle, so it is not added again as a plain item.
                    if (responseBean.data.currentPage == 1
                            && !responseBean.data.list.isEmpty()) {
                        list.add(HomeItemBean.buildRecommendTitle(responseBean.data.list.remove(0)));
                    }
                    list.addAll(responseBean.data.list);
                    // Page numbers are shifted back by lastDiscoverPage so the list sees one
                    // continuous sequence. Example: page 1 of 5 after 3 discover pages reports 4
                    // of 8.
                    pageCallback.onSuccess(new EntityResponseBean.Builder().setList(list).setCurrentPage(responseBean.data.currentPage + lastDiscoverPage).setTotalPage(responseBean.data.totalPage + lastDiscoverPage).build());
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // The engine release and birthday check run before the home request, whatever its result.
        VSRunFilter.releaseEngine();
        checkUserInfo();
        sendRequest(new HomePage(), new CallbackDispatcher<HomeDataBean>() {
            @Override
            public void onFailure(EntityResponseBean<HomeDataBean> bean) {
                pageCallback.onFailure(new EntityResponseBean.Builder().build());
                // A failed home load still runs handleAdResponse, with null, so the ad dialog is
                // asked for with no ad.
                handleAdResponse(null);
            }

            @Override
            public void onSuccess(EntityResponseBean<HomeDataBean> responseBean) {
                AdBean defAd;
                List<BaseBean> list = new ArrayList<BaseBean>();
                // Without carousel ads, one default AdBean carrying only the built-in icon keeps
                // the carousel row in place.
                if (PageUtils.hasData(responseBean.data.adList)) {
                    list.add(HomeItemBean.buildHomeImageCarouselList(responseBean.data.adList.data));
                } else {
                    defAd = new AdBean();
                    defAd.iconRes = R.drawable.icon_home_ad_def;
                    List<AdBean> defAdList = new ArrayList<>();
                    defAdList.add(defAd);
                    list.add(HomeItemBean.buildHomeImageCarouselList(defAdList));
                }
                if (PageUtils.hasData(responseBean.data.btnList)) {
                    list.add(HomeItemBean.buildHome4BtnList(responseBean.data.btnList.data));
                }
                // The popup ad is handled before the discover sections are appended after the
                // carousel and button rows; that step may start another request through
                // loadPage(3).
                handleAdResponse(responseBean.data.adIndex);
                appendDiscoverItems(responseBean.data.gameInfoList, list);
            }
        });
    }

    @Override
    public int getColumnCount() {
        return SPAN_COUNT;
    }

    /**
     * View type ids set on discover items and header rows.
     */
    private class ViewType {
        public static final int TYPE_RANK = 1002;
        public static final int TYPE_TORSANOR = 102;
        public static final int TYPE_STYLE_1 = 3;
        public static final int TYPE_STYLE_2 = 4;
        public static final int TYPE_STYLE_3 = 5;
        public static final int TYPE_ARTICLE = 6;
        public static final int TYPE_HOT_GAME_RECOMMEND = 101;
        public static final int TYPE_COMPILATIONS = 1000;
    }

}
