/*
 * Singleton that receives install and uninstall callbacks and passes them on to the
 * AppInstallListener instances held by its ListenerRegistry base. Each callback looks up its own
 * Method object, records the call, then dispatches that Method and the package name to the
 * listeners. The two callbacks therefore share one path and differ only in the Method passed.
 */
package app.analytics;

import java.lang.reflect.Method;

import app.plugin.lifecycle.AppInstallListener;
import app.listener.registry.ListenerRegistry;

public class AppInstallTracker extends ListenerRegistry<AppInstallListener> implements AppInstallListener {

    // 单例实例，使用volatile关键字确保多线程环境下的可见性和禁止指令重排序
    private static volatile AppInstallTracker instance;

    // 私有构造函数，确保单例模式的唯一性
    private AppInstallTracker() {}

    // 获取单例模式的实例，使用"双重检查锁定"保证多线程环境下只初始化一次
    public static AppInstallTracker getInstance() {
        if (instance == null) { // 第一次检查
            synchronized (AppInstallTracker.class) { // 同步代码块，确保线程安全
                if (instance == null) { // 第二次检查
                    instance = new AppInstallTracker(); // 创建单例实例
                }
            }
        }
        return instance; // 返回单例实例
    }

    // 安装应用的回调：通过匿名内部类取得当前方法，再分发给监听器
    @Override
    public void installApp(String packageName) {
        // 创建一个匿名内部类，并获取当前方法
        Object object = new Object() {
        };
        // getEnclosingMethod returns installApp(String) here because the empty anonymous class is
        // declared inside it, so the Method is found without naming it in a string.
        Method method = object.getClass().getEnclosingMethod(); // 获取包含此内部类的方法

        // 记录方法的调用
        recordCall(method, packageName);

        // 通知所有注册的监听器该事件
        dispatchToListeners(packageName, method, packageName);
    }

    // 卸载应用的回调
    @Override
    public void uninstallApp(String packageName) {
        // 创建一个匿名内部类，并获取当前方法
        Object object = new Object() {
        };
        // Resolves to uninstallApp(String) for the same reason, so listeners can tell the two
        // events apart by the Method they receive.
        Method method = object.getClass().getEnclosingMethod(); // 获取包含此内部类的方法

        // 记录方法的调用
        recordCall(method, packageName);

        // 通知所有注册的监听器该事件
        dispatchToListeners(packageName, method, packageName);
    }
}
