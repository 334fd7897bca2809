/*
 * Builds the game detail page as one list of beans tagged with view types. buildItems turns a
 * GameDetailBean and the similar and same-developer lists into sections. It delivers them as page
 * FIRST_PAGE with an unbounded total page count. loadPage then adds pages of related articles.
 * buildItems sets gameId, so it has to run before loadPage. An article failure is reported as an
 * empty success, so the article request never shows a failure state.
 */
package app.game.detail2;

import android.text.TextUtils;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.article.request.ArticleRelationRequest;
import app.text.span.HtmlLinkSpan;
import app.ui.page.ListPresenter;
import app.ui.page.PageUtils;
import callback.CallbackDispatcher;
import game.detail.GameInfoListView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailListFragment extends ListPresenter<GameInfoListView, BaseBean> {

    /**
     * Page number given to the locally built sections. loadPage maps nextPage FIRST_PAGE + 1 to
     * server article page 1.
     */
    private static final int FIRST_PAGE = 9999999;

    private String gameId;

    /**
     * Collects the sections built by buildItems, which appends to it and never clears it.
     */
    public List<BaseBean> items = new ArrayList<>();

    /**
     * Gives view type 100 to the items of the last group of three. lastRow is the first index of
     * that group, and i > lastRow - 1 means i >= lastRow. For 7 items lastRow is 6, so only index
     * 6 is marked; for 6 items indexes 3 to 5 are marked. For 0 items, -1 / 3 truncates to 0 and
     * the loop does not run.
     */
    private void markTrailingItems(List<GameInfoAndTagBean> list) {
        int count = list.size();
        int lastRow = (count - 1) / 3 * 3;
        for (int i = 0; i < count; i++) {
            GameInfoAndTagBean bean = list.get(i);
            if (i > lastRow - 1) {
                bean.setViewType(100);
            }
        }
    }

    @Override
    public void loadPage(int nextPage) {
        ArticleRelationRequest request = new ArticleRelationRequest();
        request.setGameId(gameId);
        // Only the request right after the locally built page becomes server page 1; any other
        // number is sent unchanged.
        if (FIRST_PAGE == nextPage - 1) {
            request.withPage(1);
        } else {
            request.withPage(nextPage);
        }
        sendRequest(request, new CallbackDispatcher<ArrayDataBean<ArticleItemBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<ArticleItemBean>> responseData) {
                // super.onFailure is not called; the failure becomes an empty success that keeps
                // nextPage as the current page with an unbounded total.
                pageCallback.onSuccess(new EntityResponseBean.Builder<ArrayDataBean<BaseBean>>().setCurrentPage(nextPage).setTotalPage(Integer.MAX_VALUE).build());
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<ArticleItemBean>> responseData) {
                super.onSuccess(responseData);
                if (PageUtils.hasList(responseData)) {
                    if (FIRST_PAGE == nextPage - 1) {
                        // The first article of the first article page gets view type 11, only
                        // inside the hasList branch.
                        responseData.data.list.get(0).setViewType(11);
                    }
                    List<BaseBean> list = new ArrayList<>();
                    // Copied into a List of BaseBean because a list of ArticleItemBean is not
                    // assignable to that element type.
                    list.addAll(responseData.data.list);
                    pageCallback.onSuccess(new EntityResponseBean.Builder<ArrayDataBean<BaseBean>>().setCurrentPage(responseData.data.currentPage)
                            .setTotalPage(responseData.data.totalPage).setList(list).build());
                } else {
                    pageCallback.onSuccess(new EntityResponseBean.Builder<ArrayDataBean<BaseBean>>().setCurrentPage(responseData.data.currentPage)
                            .setTotalPage(responseData.data.totalPage).build());
                }
            }
        });
    }

    public void buildItems(GameDetailBean gameDetailBean, List<GameInfoAndTagBean> similar, List<GameInfoAndTagBean> developers) {
        GameInfo game = gameDetailBean.getGame();
        gameId = String.valueOf(game.id);
        VersionInfo versionInfo = game.getVersionInfo();
        // View type 12 is added only when the toca tab count is above zero and either package name
        // matches.
        if (gameDetailBean.getTabs().toca > 0 && ("com.tocaboca.tocalifeworld".equals(game.packageName)
                || "com.tocaboca.tocalifeworld".equals(game.realPackageName))) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.setViewType(12);
            items.add(itemBean);
        }
        if (!TextUtils.isEmpty(game.editorRecommend)) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.majorEditorRecommend = game.majorEditorRecommend;
            itemBean.editorRecommend = game.editorRecommend;
            itemBean.setViewType(2);
            items.add(itemBean);
        }
        List<GamePictureBean> pictureList = gameDetailBean.pictures;
        if (null != pictureList && !pictureList.isEmpty()) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.pictures = gameDetailBean.pictures;
            itemBean.setViewType(3);
            items.add(itemBean);
        }
        List<GameTagInfo> tagList = gameDetailBean.gameTagList;
        if (null != tagList && !tagList.isEmpty()) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.gameTagList = gameDetailBean.gameTagList;
            itemBean.setViewType(4);
            items.add(itemBean);
        }
        if (!TextUtils.isEmpty(game.description)) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            // The description is rewritten in place on the game bean: "<p>a</p><p>b</p>" becomes
            // "a<br/>b<br/>". A further break and the authority notice are then appended before
            // link building.
            game.description = game.description.replace("<p>", "").replace("</p>", "<br/>");
            itemBean.description = HtmlLinkSpan.buildLinkedText(game.description
                    + "<br/>" + LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_description_notice_authority), false);
            itemBean.setViewType(5);
            items.add(itemBean);
        }
        // The owner version block and the info block, types 6 and 7, are both left out when
        // torsanorInfo is present.
        if (versionInfo.isOwner() && gameDetailBean.torsanorInfo == null) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.versionName = versionInfo.versionName;
            itemBean.createTime = versionInfo.createTime;
            itemBean.updateLog = versionInfo.updateLog;
            itemBean.gameId = game.id;
            itemBean.setViewType(6);
            items.add(itemBean);
        }
        if (gameDetailBean.torsanorInfo == null) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.versionName = versionInfo.versionName;
            itemBean.createTime = versionInfo.createTime;
            itemBean.isOwner = versionInfo.isOwner();
            itemBean.fileSize = versionInfo.fileSize;
            itemBean.category = gameDetailBean.category;
            // network is true only when the version's network code is exactly 1.
            itemBean.network = versionInfo.network == 1;
            itemBean.googlePlayUrl = game.googlePlayUrl;
            itemBean.publisherId = game.publisherId;
            itemBean.publisherName = gameDetailBean.getPublisher().name;
            itemBean.adult = game.adult;
            itemBean.setViewType(7);
            items.add(itemBean);
        }
        if (null != similar && !similar.isEmpty()) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            itemBean.title = game.isApp() ? LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_similar_app) : LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_similar_games);
            itemBean.gameId = game.id;
            // Marks the passed beans themselves, so the caller's similar list changes too.
            markTrailingItems(similar);
            itemBean.recommendList = similar;
            itemBean.isApp = game.isApp();
            itemBean.setViewType(8);
            items.add(itemBean);
        }
        if (null != developers && !developers.isEmpty()) {
            GameDetailItemBean itemBean = new GameDetailItemBean();
            // Title and publisher fields are filled from the same game and publisher as the info
            // block.
            itemBean.title = game.isApp() ? LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_developer_other_apps) : LibApplication.instance.getResources().getString(R.string.playmods_text_game_detail_info_developer_other_games);
            itemBean.publisherId = game.publisherId;
            itemBean.publisherName = gameDetailBean.getPublisher().name;
            markTrailingItems(developers);
            itemBean.recommendList = developers;
            itemBean.setViewType(9);
            items.add(itemBean);
        }
        // All sections go out as one page with an unbounded total page count, so the next page
        // request reaches loadPage and starts the article pages.
        pageCallback.onSuccess(new EntityResponseBean.Builder<ArrayDataBean<BaseBean>>().setCurrentPage(FIRST_PAGE)
                .setTotalPage(Integer.MAX_VALUE).setList(items).build());
    }
}
