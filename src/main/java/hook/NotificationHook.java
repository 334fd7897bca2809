package hook;

import android.app.Notification;
import android.app.NotificationChannel;
import android.os.Build;
import android.os.IInterface;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;
import java.util.List;

import app.cache3.ParcelListReflector;
import strings.StringDecoder;
import app.device.DeviceChecks;
import app.device.LogFacade;
import reflect.ReflectUtils;
import app.hook2.HookArgs;
import app.hook5.MethodCall;
import app.hook5.ProxyRouter;
import app.hook5.ServiceHook;
import app.hook5.SilentDefaultProxy;
import app.interrupt.ReflectionUtils;
import app.loader.AppContextHolder;
import app.provider2.NotificationChannelHelper;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOo0o/o000O0;", "LOooOOo/OooO;", "", "", "LOooOOo/OooOo;", "targetContainerRegion", "", "<init>", "()V", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class NotificationHook extends ServiceHook {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final SilentDefaultProxy notifyHook = new SilentDefaultProxy() {
        @Override
        @Nullable
        public Object handleCall(@NotNull MethodCall methodCall) {
            Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannelHelper.COMPANION.getInstance().prepareNotification((Notification) ReflectUtils.findFirstInstance(methodCall.getArgs(), Notification.class));
            Object[] args = methodCall.getArgs();
            int indexOfAssignable = ReflectUtils.indexOfAssignable(args, String.class);
            if (indexOfAssignable != -1 && args != null) {
                args[indexOfAssignable] = AppContextHolder.Companion.getInstance().getPackageName();
            }
            return super.handleCall(methodCall);
        }
    };

    @Override // app.hook5.ServiceHook
    public void install() {
        ProxyRouter proxyRouter;
        try {
            setObserver(notifyHook);
            Object callStaticMethodOfClass = ReflectionUtils.callStaticMethodOfClass(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callStaticMethodOfClass != null) {
                proxyRouter = hookServiceWithBinder(StringDecoder.decode(new byte[]{}, new byte[]{}), (IInterface) callStaticMethodOfClass);
            } else {
                proxyRouter = hookService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (proxyRouter != null) {
                Object generatedProxyServiceHandler = proxyRouter.getGeneratedProxyServiceHandler();
                if (generatedProxyServiceHandler != null) {
                    try {
                        ReflectionUtils.setStaticFieldByName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), generatedProxyServiceHandler);
                        String name = Toast.class.getName();
                        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ReflectionUtils.setStaticFieldByName(name, StringDecoder.decode(new byte[]{}, new byte[]{}), generatedProxyServiceHandler);
                    } catch (Exception e) {
                        LogFacade.impl.logError(e);
                    }
                }
                if (DeviceChecks.isOreo()) {
                    hookChannels(proxyRouter);
                }
            }
        } catch (Exception e2) {
            LogFacade.impl.logError(e2);
        }
    }

    public final void hookChannels(ProxyRouter proxyRouter) {
        proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), new SilentDefaultProxy() {
            // Position of the channel id among the call's arguments.
            public final int channelIndex = DeviceChecks.isQ() ? 3 : 1;

            @Override
            @Nullable
            public Object handleCall(@NotNull MethodCall methodCall) {
                Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Object[] args = methodCall.getArgs();
                    if (args != null && args.length > this.channelIndex) {
                        args[this.channelIndex] = NotificationChannelHelper.COMPANION.getInstance().buildChannelId(String.valueOf(args[this.channelIndex]));
                    }
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
                Object result = super.handleCall(methodCall);
                if (DeviceChecks.isOreo() && (result instanceof NotificationChannel)) {
                    NotificationChannelHelper.COMPANION.getInstance().isOwnChannel((NotificationChannel) result);
                }
                return result;
            }
        });
        proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), new SilentDefaultProxy() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Nullable
            public Object handleCall(@NotNull MethodCall methodCall) {
                Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Object adaptChannels = adaptChannels(methodCall);
                    if (adaptChannels != null) {
                        Object[] args = methodCall.getArgs();
                        if (args != null) {
                            args[1] = adaptChannels;
                        }
                    }
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
                return super.handleCall(methodCall);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Nullable
            public final Object adaptChannels(@NotNull MethodCall methodCall) {
                Object[] collectArgs = HookArgs.collectArgs(new byte[]{}, new byte[]{}, methodCall);
                if (collectArgs != null && collectArgs.length > 1) {
                    Object channelsArg = collectArgs[1];
                    ParcelListReflector.Companion companion = ParcelListReflector.Companion;
                    List channels = companion.getInstance().unwrapList(channelsArg);
                    List<NotificationChannel> rewriteChannels = NotificationChannelHelper.COMPANION.getInstance().prefixChannels(channels);
                    // Hand the list back in the wrapper type the call passed in.
                    if (companion.getInstance().isWrapperType(channelsArg == null ? null : channelsArg.getClass())) {
                        return companion.getInstance().wrapList(rewriteChannels);
                    }
                    return rewriteChannels;
                }
                return null;
            }
        });
        proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), new SilentDefaultProxy() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Nullable
            public Object handleCall(@NotNull MethodCall methodCall) {
                Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object result = super.handleCall(methodCall);
                try {
                    ParcelListReflector.Companion companion = ParcelListReflector.Companion;
                    List channels = companion.getInstance().unwrapList(result);
                    List<NotificationChannel> rewriteChannelQueries = NotificationChannelHelper.COMPANION.getInstance().filterOwnChannels(channels);
                    ParcelListReflector reflector = companion.getInstance();
                    Method method = methodCall.getMethod();
                    if (reflector.isWrapperType(method == null ? null : method.getReturnType())) {
                        return companion.getInstance().wrapList(rewriteChannelQueries);
                    }
                    return rewriteChannelQueries;
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                    return result;
                }
            }
        });
        proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), new SilentDefaultProxy() {
            @Override
            @Nullable
            public Object handleCall(@NotNull MethodCall methodCall) {
                Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Object[] args = methodCall.getArgs();
                    Object channelIdArg = args == null ? null : args[1];
                    if (channelIdArg != null) {
                        Object[] args2 = methodCall.getArgs();
                        if (args2 != null) {
                            args2[1] = NotificationChannelHelper.COMPANION.getInstance().buildChannelId(channelIdArg.toString());
                        }
                    }
                } catch (Exception e) {
                    LogFacade.impl.logError(e);
                }
                return super.handleCall(methodCall);
            }
        });
    }

    @Metadata(bv = {}, d1 = "", d2 = {"LOooOo0o/o000O0$OooO0O0;", "", "", "foxNotificationPrinter", "LOooOo0o/o000O0$OooO00o;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

}
