/*
 * Shared request path strings for the object, cookbook, egg and map list endpoints.
 */
package app.api;

public class ApiPaths {
    // 物品
    public static final String OBJECT_LIST = "toca/getObjectList";
    // 食谱
    public static final String COOKBOOK_LIST = "toca/getCookbookList";
    // 彩蛋
    public static final String EGG_LIST = "toca/getEggList";
    // 地图
    public static final String MAP_LIST = "toca/getMapList";
}
