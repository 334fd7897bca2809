/*
 * Enumerates the values an ad action's source can take, starting with None.
 */
package ad.base;

/**
 * 广告动作来源枚举类。
 */
public enum ActionSource {

    None,
    mod_request,
    toca_tools,
    mod_request_succes,
    game_detail,
    update_request,
    clean
}
