package ad.base;

/**
 * Ad placements. GameConfig.getAd looks items up by the lowercased constant name, so renaming a
 * constant changes which config entry matches.
 */
public enum AdType2 {
    NONE,                                   // 不定义
    APK_DOWN,                               // 应用下载广告
    TOCA_ENTER,                             // TOCA 进入广告
    REWARD,                                 // 奖励广告
    TOCA_ACTION,                            // TOCA 功能广告
    HOME_BANNER,                            // 首页 Banner 广告
    SPLASH,                                 // 开屏广告
    HOME_NATIVE,                            // 首页原生广告
    SEARCH_NATIVE,                          // 搜索页原生广告
    HOME_CATEGORY,                          // 首页分类广告
    HOME_RANKING,                           // 首页榜单广告
    GAME_DOWN,                              // 游戏下载页广告
    GAME_DOWN_MREC,                         // 游戏下载页的 MREC 广告
    DOWN_APK_NOTICE,                        // 应用下载提示广告
    INTERSTITIAL,                           // 通用插屏广告
    NATIVE_OPEN,                            // 原生开屏广告
    SPACE_START,                            // 空间启动广告
    BANNER                                  // 通用 Banner 广告
}
