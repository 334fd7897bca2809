/*
 * Holds the action names sent by the detail requests and the route names that ToCalLifeRouter
 * compares with the incoming action to forward list queries.
 */
package app.virtual.floating.request;

/**
 * 工具常用常量
 */
public class ToCalLifeConstants {

    /**
     * Returned by the matching detail request's getAction, whatever action was set.
     */
    public static final String OBJECT_DETAIL_ACTION = "v4.toCalLifeTool.objectDetail";
    public static final String COOKBOOK_DETAIL_ACTION = "v4.toCalLifeTool.cookBookDetail";
    public static final String EGG_DETAIL_ACTION = "v4.toCalLifeTool.eggDetail";

    /** 地图列表的路由名称 */
    public static final String MAP_LIST_PATH = "toca/getMapList";
    /** 物品列表的路由名称 */
    public static final String OBJECT_LIST_PATH = "toca/getObjectList";
    /** 烹饪列表的路由名称 */
    public static final String COOKBOOK_LIST_PATH = "toca/getCookbookList";
    /** 蛋列表的路由名称 */
    public static final String EGG_LIST_PATH = "toca/getEggList";
}
