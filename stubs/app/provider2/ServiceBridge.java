// Stand-in for the virtualization engine's bridge to its service process. The stand-in's service
// is the in-process package service; intents for virtual apps are delivered as broadcasts in the
// host; the users the engine keeps for each package are remembered; services of virtual apps
// cannot be bound, since the stand-in runs no app processes.
package app.provider2;

import android.app.IServiceConnection;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.loader.AppContextHolder;

public class ServiceBridge {
    private static final ServiceBridge sInstance = new ServiceBridge();

    public static final Companion Companion = new Companion();

    private final Map<String, Set<String>> users = new ConcurrentHashMap<>();
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, String> customData = new ConcurrentHashMap<>();

    public static ServiceBridge obtainInstance() {
        return sInstance;
    }

    public Object obtainRemote() {
        return PackageHolder.get().getPackageService();
    }

    private Context context() {
        return AppContextHolder.get().getContext();
    }

    public void sendIntent(Intent intent) {
        context().sendBroadcast(intent);
    }

    public void queryIntent(Intent intent) {
        context().sendBroadcast(intent);
    }

    public void storeValue(String pkg, String value) {
        values.put(pkg, value);
    }

    public void setCustomData(String pkg, String data) {
        customData.put(pkg, data);
    }

    public void addUser(String pkg, String user) {
        Set<String> set = users.get(pkg);
        if (set == null) {
            set = new LinkedHashSet<>();
            users.put(pkg, set);
        }
        set.add(user);
    }

    public void registerConnection(IServiceConnection connection) {
    }

    /** -1: a virtual app's service cannot be bound without its process. */
    public int bindRemoteService(Intent intent, ServiceInfo serviceInfo, IServiceConnection connection) {
        return -1;
    }

    public static final class Companion {
        public ServiceBridge getInstance() {
            return sInstance;
        }
    }
}
