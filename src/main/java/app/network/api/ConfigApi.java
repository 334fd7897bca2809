/*
 * Server endpoint paths for configuration calls, kept as relative strings.
 */
package app.network.api;

public class ConfigApi {

    public final static String OPEN_SCREEN_CONF = "config/getOpenScreenConf";

    /**
     * 获得分享接口
     */
    public final static String SHARE_CONFIG = "platform/config/share";


}
