/*
 * Server endpoint paths for game features, kept as relative string constants without a host or
 * leading slash. The top-level constants cover versions, areas, download completion and publisher
 * or category lists. The nested classes group search, category, comment, game-info and mini-game
 * paths. Most start with game/, and a few carry a version segment.
 */
package app.network.api;

public class GameApi {

    /**
     * The version segment v1.7 sits inside this path rather than at its start.
     */
    public final static String LATEST_VERSION_BY_PACKAGE = "game/info/v1.7/latestVersion/packageName";
    public final static String GAME_AREA = "game/info/area";

    /**
     * One of the few paths outside game/.
     */
    public final static String DOWNLOAD_COMPLETE = "download/complete";

    public final static String GAME_BY_PUBLISHER = "game/info/getGameByPublisher";

    public final static String GAME_BY_CATEGORY = "game/info/getGameByCategory";

    /**
     * 包含搜索api
     */
    public static class SearchApi {

        public final static String SEARCH = "game/info/search";

        public final static String HOT_WORD_LIST = "game/hotword/getList";
    }

    /**
     * Category paths. HOT_CLASSIFY serves banners for the category screen.
     */
    public static class CategoryApi {

        /**
         * 获取分类信息
         */
        public final static String CATEGORY = "game/info/getCategory";

        /**
         * 获取分类信息中的Banner
         */
        public final static String HOT_CLASSIFY = "game/info/hot/classify";


    }

    /**
     * COMMENT_LIKE and COMMENT_REPLY start with a v1.8 prefix, while the other comment paths do
     * not. A shared base for this group would miss those two.
     */
    public static class CommentApi {

        /**
         * 评论列表
         */
        public final static String COMMENT_LIST = "game/comment/commentList";
        /**
         * 添加评论
         */
        public final static String COMMENT = "game/comment/comment";
        public final static String STAR_RANGE = "game/comment/getStarRange";
        /**
         * 评论点赞
         */
        public final static String COMMENT_LIKE = "v1.8/game/comment/like";
        /**
         * 评论取消点赞
         */
        public final static String CANCEL_PRAISE = "game/comment/cancelPraise";
        /**
         * 评论回复添加
         */
        public final static String COMMENT_REPLY = "v1.8/game/comment/reply";
        /**
         * 评论回复列表
         */
        public final static String REPLY_LIST = "game/comment/replyList";
        /**
         * 评论详细信息
         */
        public final static String GET_COMMENT = "game/comment/getComment";

    }

    /**
     * FOLLOW and CANCEL_FOLLOW change the follow state, and FOLLOW_STATUS reads it back.
     */
    public static class GameInfoApi {

        /**
         * 获取游戏的详细信息
         */
        public final static String GAME_INFO = "game/info/get";

        /**
         * 添加关注
         */
        public final static String FOLLOW = "game/info/follow";

        /**
         * 取消关注
         */
        public final static String CANCEL_FOLLOW = "game/info/cancelFollow";

        /**
         * 获得相同的分类的游戏
         */
        public final static String SAME_CATEGORY = "game/info/category/same";

        /**
         * 获得推荐的游戏列表
         */
        public final static String SAME_CATEGORY_RECOMMEND = "game/info/category/same/recommend";

        /**
         * 获得游戏更新记录
         */
        public final static String UPDATE_LOGS = "game/info/getUpdateLogs";

        /**
         * 获得游戏是否关注
         */
        public final static String FOLLOW_STATUS = "game/info/getGameFollowStatus";

    }

    /**
     * These paths start with mini/game rather than game/.
     */
    public static class MiniGameApi {

        public final static String GAME_BY_CUSTOM_AREA = "mini/game/getGameByCustomArea";

        public final static String OPEN = "mini/game/open";


    }




}
