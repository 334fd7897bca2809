/*
 * Holds relative endpoint paths as string constants; UpdateProfileRequest and UserInfoRequest take
 * their paths from here.
 */
package f1.u.e.f.request;

/**
 * 请求接口地址
 */
public class ApiPaths {

    /**
     * 用户信息
     */
    public static final String USER_INFO = "user/getUserInfo";

    /**
     * 修改用户信息
     */
    public static final String UPDATE_PROFILE = "user/updateProfile";

    /**
     * 获取我关注的游戏列表
     */
    public static final String MY_FOLLOW_GAMES = "user/getMyFollowGames";

    /**
     * Although this nested class is not static, its constant is reachable as
     * ApiPaths.PlayGameApi.SUBMIT_PLAY_GAMES.
     */
    public class PlayGameApi {
        /**
         * 提交游玩游戏
         */
        public static final String SUBMIT_PLAY_GAMES = "user/submitPlayGames";
    }

}
