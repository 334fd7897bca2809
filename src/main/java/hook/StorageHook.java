package hook;

import android.content.Context;
import android.os.IInterface;
import android.os.storage.StorageManager;
import android.annotation.SuppressLint;
import android.content.res.ObbInfo;

import strings.StringDecoder;
import app.device.DeviceChecks;
import app.device.LogFacade;
import reflect.ReflectUtils;
import app.hook3.ServiceProxy;
import app.hook3.StorageDirs;
import app.hook5.MethodCall;
import app.hook5.ProxyRouter;
import app.hook5.ServiceArgsProxy;
import app.hook5.ServiceHook;
import app.hook5.SilentDefaultProxy;
import app.interrupt.ReflectionUtils;
import app.loader.AppContextHolder;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOo0o/o0O0ooO;", "LOooOOo/OooO;", "", "", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class StorageHook extends ServiceHook {
    @Override // app.hook5.ServiceHook
    public void install() {
        ProxyRouter router;
        Object oreoService;
        try {
            setObserver(ServiceArgsProxy.Companion.getSyncEnvironment());
            Context context = AppContextHolder.Companion.getInstance().getContext();
            StorageManager storageManager = context == null ? null : context.getSystemService(StorageManager.class);
            Object serviceObj = null;
            if (DeviceChecks.isOreo()) {
                if (storageManager == null) {
                    oreoService = null;
                } else {
                    try {
                        oreoService = ReflectionUtils.getFieldValue(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (Exception e) {
                        LogFacade.impl.logError(e);
                        oreoService = null;
                    }
                }
                serviceObj = oreoService;
            } else {
                Object legacyService = null;
                try {
                    if (DeviceChecks.isNougat()) {
                        ReflectionUtils.invokeMethod(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}, new Object[]{0});
                    }
                    if (storageManager != null) {
                        legacyService = DeviceChecks.isNougat() ? ReflectionUtils.getFieldValue(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{})) : ReflectionUtils.getFieldValue(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (Exception e2) {
                    legacyService = null;
                    LogFacade.impl.logError(e2);
                }
                serviceObj = legacyService;
            }
            if (serviceObj != null) {
                router = hookServiceWithBinder(StringDecoder.decode(new byte[]{}, new byte[]{}), (IInterface) serviceObj);
            } else if (DeviceChecks.isOreo()) {
                router = hookServiceByName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                router = hookServiceByName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (router != null) {
                if (router.getGeneratedProxyServiceHandler() != null) {
                    // Swap the manager's cached service for the proxy.
                    if (DeviceChecks.isOreo()) {
                        if (storageManager != null) {
                            ReflectionUtils.setField(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{}), router.getGeneratedProxyServiceHandler());
                        }
                    } else if (DeviceChecks.isNougat()) {
                        if (storageManager != null) {
                            ReflectionUtils.setField(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{}), router.getGeneratedProxyServiceHandler());
                        }
                    } else if (storageManager != null) {
                        ReflectionUtils.setField(storageManager, StringDecoder.decode(new byte[]{}, new byte[]{}), router.getGeneratedProxyServiceHandler());
                    }
                }
                router.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), new SilentDefaultProxy() {
                    @Override
                    @SuppressLint({"NewApi"})
                    @Nullable
                    public Object handleCall(@NotNull MethodCall methodCall) {
                        Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return StorageDirs.Companion.getInstance().redirectVolumeArray(super.handleCall(methodCall));
                    }
                });
                router.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), new SilentDefaultProxy() {
                    @Override
                    @SuppressLint({"NewApi"})
                    @Nullable
                    public Object handleCall(@NotNull MethodCall methodCall) {
                        Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ObbInfo obbInfo = (ObbInfo) ReflectUtils.findFirstInstance(methodCall.getArgs(), ObbInfo.class);
                        if (obbInfo != null) {
                            obbInfo.packageName = AppContextHolder.Companion.getInstance().getPackageName();
                        }
                        return super.handleCall(methodCall);
                    }
                });
            }
        } catch (Exception e3) {
            LogFacade.impl.logError(e3);
        }
        try {
            if (DeviceChecks.isNougat_1() && DeviceChecks.isMIUI()) {
                ServiceProxy.instance.installHook();
            }
        } catch (Exception e4) {
            LogFacade.impl.logError(e4);
        }
    }
}
