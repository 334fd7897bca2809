/*
 * Lists the type values an AdBean can carry. Code compares name() with the JSON string, so each
 * constant name must match its server string exactly, and renaming a constant breaks that match.
 */
package com.dalbera.android.bean.ad;

public enum AdType {

    /**
     * 单个应用（详情）
     **/
    single_app,

    /**
     * 单个游戏（详情）
     **/
    single_game,

    /**
     * 游戏分类列表
     **/
    game_category,

    /**
     * 应用分类列表
     **/
    app_category,

    /**
     * Tag标签列表
     **/
    tag,

    /**
     * 区域列表标签
     **/
    area,

    /**
     * 发行商 详情列表
     **/
    publisher,

    /**
     * 搜索结果
     **/
    search_result,

    /**
     * 分类列表
     **/
    category_list,

    /**
     * 游戏详情
     **/
    game_detail,

    /**
     * 跳转内部链接
     **/
    inner_link,

    /**
     * 跳转外部链接
     **/
    outer_link,

    toka_tool,

    compilations_list,

    compilations_item,

    feedback_reply,

    mini_game_pager,

    /**
     * 评论回复
     **/
    comment_reply,

    /**
     * 评论点赞
     **/
    comment_praise,

    game_search,

    login,

    article_main,

    article_list,

    article_detail,

    subscription_refund,

    pay_result,

    /**
     * 会员中心
     **/
    member_center,

    pay_ranking,
    /**
     * 回首页
     **/
    go_home,

    /**
     * checkAndGoto skips this value with no action and without showing the not-supported notice.
     */
    none,

    h5game_main,

    pay_cooperation,

    space_feedback_reply,

    okspin,

    /**
     * 跳预约界面
     **/
    torsanor,

    /**
     * 查询会员状态
     **/
    query_is_vip,

    pay_sdk_to_vip_center,

    mod_sdk_to_vip_center,

    content_sdk_to_vip_center

}
