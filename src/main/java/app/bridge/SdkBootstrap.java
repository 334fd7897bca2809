package app.bridge;

import app.virtual.account.AccountServiceProxy;
import app.virtual.account.UserSessionProxy;
import app.virtual.account.bridge.VirtualAppLifecycleProxy;

/**
 * SDK 引导程序
 * <p>
 * 负责通过 {@link #registerCallbacks()} 注册静态 SDK 的各个回调实现。
 */
public class SdkBootstrap {

    /**
     * 单例实例
     */
    private static volatile SdkBootstrap instance;

    /**
     * 私有构造函数
     */
    private SdkBootstrap() {
    }

    /**
     * 获取单例实例
     * <p>
     * 首次调用时以双重检查锁定方式创建。
     *
     * @return SdkBootstrap 单例
     */
    public static final SdkBootstrap getInstance() {
        // The field is volatile, so the unlocked first check never sees a partly built instance.
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new SdkBootstrap();
                }
            }
        }
        return instance;
    }

    /**
     * 注册所有 SDK 回调
     * <p>
     * 配置以下回调：
     * <ul>
     *   <li>UserInfoAdapter - 用户信息</li>
     *   <li>DefaultAdListener - 插件控制</li>
     *   <li>DefaultSdkCallback - 账号回调</li>
     * </ul>
     */
    public void registerCallbacks() {
        // Each call installs fresh delegates and replaces whatever the proxies held before, so
        // calling this again is harmless.
        UserSessionProxy.getInstance().setDelegate(new UserInfoAdapter());
        VirtualAppLifecycleProxy.getInstance().setDelegate(new DefaultAdListener());
        AccountServiceProxy.getInstance().setDelegate(new DefaultSdkCallback());
    }
}
