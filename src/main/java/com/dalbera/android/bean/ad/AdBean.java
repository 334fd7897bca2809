/*
 * One ad or navigation item read from JSON with fastjson and turned into an in-app action. Its
 * type string, matched against AdType constant names, picks the target in checkAndGoto. Depending
 * on the type, checkAndGoto reads objId, objValue, name or index and calls into
 * LibApplication.instance, WebViewFragment or BrowserLauncher. Equality and hashing use id, objId,
 * type and objValue, while getHolderMapKey uses id alone.
 */
package com.dalbera.android.bean.ad;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;

import app.ui.fragment2.WebViewFragment;
import app.util.BrowserLauncher;
import app.util.Logger2;

import java.util.Objects;

public class AdBean extends BaseBean {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(serialize = false)
    public int iconRes;

    /**
     * Filled from the JSON key banner, not cover.
     */
    @JSONField(name = "banner")
    public String cover;

    /**
     * Reading accepts title, name or document as the key; writing uses name.
     */
    @JSONField(alternateNames = {"title", "name", "document"}, name = "name")
    public String name;

    @JSONField(name = "content")
    public String content;

    /**
     * Accepts type or objType and holds an AdType constant name. Unknown values reach the
     * not-supported branch of checkAndGoto.
     */
    @JSONField(alternateNames = {"type", "objType"}, name = "type")
    public String type;

    @JSONField(name = "objId")
    public String objId;

    @JSONField(name = "objValue")
    public String objValue;

    @JSONField(name = "time")
    public long time;

    @JSONField(name = "currentTime")
    public long currentTime;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "gameItem")
    public GameItem gameItem;

    @JSONField(name = "showType")
    public int showType;

    /**
     * Not serialized; checkAndGoto passes it to openDonateRanking for pay_ranking items.
     */
    @JSONField(serialize = false)
    public int index;

    /**
     * checkAndGoto sets this from its discover flag before dispatching, so targets that receive
     * the bean see where it came from.
     */
    public boolean isFromDiscover;

    /**
     * These static checks compare a raw type string with an enum name, so a null string gives
     * false.
     */
    public static boolean isTag(String type) {
        return AdType.tag.name().equals(type);
    }

    public static boolean isAreaTag(String type) {
        return AdType.area.name().equals(type);
    }

    public static boolean isPublisher(String type) {
        return AdType.publisher.name().equals(type);
    }

    public static boolean isGameCategory(String type) {
        return AdType.game_category.name().equals(type);
    }

    public static boolean isAppCategory(String type) {
        return AdType.app_category.name().equals(type);
    }

    /**
     * The setters store the enum name, the same form that the checks and checkAndGoto compare
     * against.
     */
    public void setAdTypePublisher() {
        type = AdType.publisher.name();
    }

    public void setTagType() {
        type = AdType.tag.name();
    }

    public void setGameCategory() {
        type = AdType.game_category.name();
    }

    public void setAppCategory() {
        type = AdType.app_category.name();
    }

    /**
     * The overloads default loginEvent to true and discover to false; the dispatch never reads
     * loginEvent.
     */
    public static void checkAndGoto(Context context, AdBean adBean) {
        checkAndGoto(context, adBean, true);
    }

    public static void checkAndGoto(Context context, AdBean adBean, boolean loginEvent) {
        checkAndGoto(context, adBean, loginEvent, false);
    }

    /**
     * A null bean does nothing. Types are tested in order and none does nothing. Every unlisted
     * type, including single_app, single_game and search_result, reaches
     * showAdActionNotSupportedNotice, and a null type ends there too because every equals test is
     * false.
     */
    public static void checkAndGoto(Context context, AdBean adBean, boolean loginEvent, boolean discover) {
        if (adBean == null) {
            return;
        }
        adBean.isFromDiscover = discover;
        if (AdType.toka_tool.name().equals(adBean.type)) {
            LibApplication.instance.openTkMainPage(context);
        } else if (AdType.compilations_list.name().equals(adBean.type)) {
            LibApplication.instance.openGameTopicList(context, adBean.name);
        } else if (AdType.compilations_item.name().equals(adBean.type)) {
            LibApplication.instance.openTopicDetail(context, adBean);
        } else if (AdType.inner_link.name().equals(adBean.type)) {
            // inner_link opens objValue in the in-app WebView page together with name, while
            // outer_link hands objValue to the browser launcher.
            WebViewFragment.start(context, adBean.objValue, adBean.name);
        } else if (AdType.outer_link.name().equals(adBean.type)) {
            BrowserLauncher.getInstance().openUrl(adBean.objValue);
        } else if (AdType.publisher.name().equals(adBean.type)) {
            LibApplication.instance.openPublisherAdFromDiscover(context, adBean.objId, adBean.name, "", discover);
        } else if (AdType.game_category.name().equals(adBean.type)) {
            // The four list-style types open the same pager with the whole bean, so only the
            // bean's type tells them apart.
            LibApplication.instance.openGameCategoryPager(context, adBean);
        } else if (AdType.app_category.name().equals(adBean.type)) {
            LibApplication.instance.openGameCategoryPager(context, adBean);
        } else if (AdType.tag.name().equals(adBean.type)) {
            LibApplication.instance.openGameCategoryPager(context, adBean);
        } else if (AdType.area.name().equals(adBean.type)) {
            LibApplication.instance.openGameCategoryPager(context, adBean);
        } else if (AdType.game_detail.name().equals(adBean.type)) {
            LibApplication.instance.openGameDetail(context, adBean.objId);
        } else if (AdType.category_list.name().equals(adBean.type)) {
            LibApplication.instance.openGameCategories(context);
        } else if (AdType.comment_reply.name().equals(adBean.type)) {
            LibApplication.instance.openCommentInfo(context, adBean.objId, false, true);
        } else if (AdType.feedback_reply.name().equals(adBean.type)) {
            LibApplication.instance.openFeedbackDetail(context, adBean.objId);
        } else if (AdType.space_feedback_reply.name().equals(adBean.type)) {
            LibApplication.instance.openVsFeedbackDetail(context, adBean.objId);
        } else if (AdType.mini_game_pager.name().equals(adBean.type)) {
            LibApplication.instance.openPopularMiniGames(context);
        } else if (AdType.comment_praise.name().equals(adBean.type)) {
            LibApplication.instance.openCommentInfo(context, adBean.objId, false, true);
        } else if (AdType.game_search.name().equals(adBean.type)) {
            LibApplication.instance.openGameSearch(context);
        } else if (AdType.article_main.name().equals(adBean.type)) {
            LibApplication.instance.openArticleCategories(context);
        } else if (AdType.article_list.name().equals(adBean.type)) {
            LibApplication.instance.openArticleCategory(context, adBean.objId, adBean.name);
        } else if (AdType.article_detail.name().equals(adBean.type)) {
            LibApplication.instance.openArticleDetail(context, adBean.objId, adBean.name);
        } else if (AdType.pay_result.name().equals(adBean.type)) {
            LibApplication.instance.setDeviceId(adBean.objId);
        } else if (AdType.member_center.name().equals(adBean.type)) {
            LibApplication.instance.openAccount(context);
        } else if (AdType.pay_ranking.name().equals(adBean.type)) {
            LibApplication.instance.openDonateRanking(context, adBean.index);
        } else if (AdType.go_home.name().equals(adBean.type)) {
            LibApplication.instance.openHomeTab(context);
        } else if (AdType.subscription_refund.name().equals(adBean.type)) {
        } else if (AdType.login.name().equals(adBean.type)) {

            LibApplication.instance.runOnMainThread2(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else if (AdType.h5game_main.name().equals(adBean.type)) {
            LibApplication.instance.openMiniGames(context);
        } else if (AdType.pay_cooperation.name().equals(adBean.type)) {
            LibApplication.instance.openRechargeArea(context);
        } else if (AdType.okspin.name().equals(adBean.type)) {
            // Replaces every {did} in objValue with the advertising id, so "a=1&d={did}" becomes
            // "a=1&d=" followed by the id. objValue must be non-null. The bean is changed in
            // place, so a second dispatch finds no placeholder left.
            if (adBean.objValue.contains("{did}")) {
                adBean.objValue = adBean.objValue.replace("{did}", LibApplication.instance.getAdvertisingId());
            }
            Logger2.debugWithTag("wxx", "互动广告url：" + adBean.objValue);
            try {
                LibApplication.instance.openWebViewPage(context, adBean.objValue);
            } catch (NoSuchMethodException e) {
                // openWebViewPage declares it; the app's implementation opens the page and never throws.
                throw new IllegalStateException(e);
            }
        } else if (AdType.torsanor.name().equals(adBean.type)) {
            LibApplication.instance.openTorsanorPage(context);
        } else if (!AdType.none.name().equals(adBean.type)) {
            if (AdType.query_is_vip.name().equals(adBean.type)) {
                LibApplication.instance.initPush();
            } else if (AdType.pay_sdk_to_vip_center.name().equals(adBean.type)) {
                LibApplication.instance.shareText(context, adBean.objId);
            } else if (AdType.mod_sdk_to_vip_center.name().equals(adBean.type)) {
                LibApplication.instance.openLinkInApp(context, adBean.objId);
            } else if (AdType.content_sdk_to_vip_center.name().equals(adBean.type)) {
                LibApplication.instance.openLinkInBrowser(context, adBean.objId);
            } else {
                LibApplication.instance.showAdActionNotSupportedNotice(context);
            }
        }
    }

    /**
     * Keyed by id alone, so two beans that differ only in objId or type share a holder key while
     * equals treats them as different.
     */
    @Override
    public String getHolderMapKey() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass compare equal to an AdBean that has the same four fields.
        if (this == o)
            return true;
        if (!(o instanceof AdBean)) {
            return false;
        }
        AdBean adBean = (AdBean) o;
        return Objects.equals(id, adBean.id) && Objects.equals(objId, adBean.objId) && Objects.equals(type, adBean.type) && Objects.equals(objValue, adBean.objValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, which keeps the two consistent.
        return Objects.hash(id, objId, type, objValue);
    }

    public boolean isFeedbackReply() {
        // Covers both feedback reply kinds, which checkAndGoto sends to different detail pages.
        return AdType.feedback_reply.name().equals(type) || AdType.space_feedback_reply.name().equals(type);
    }

    public boolean isTokaTool() {
        return AdType.toka_tool.name().equals(type);
    }

    /**
     * checkAndGoto has no branch for single_game or single_app, so dispatching these shows the
     * not-supported notice.
     */
    public boolean isSingleGame() {
        return AdType.single_game.name().equals(type);
    }

    public boolean isSingleApp() {
        return AdType.single_app.name().equals(type);
    }
}
