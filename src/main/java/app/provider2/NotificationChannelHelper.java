/*
 * Rewrites notification channel ids so that channels created by the current process carry a
 * per-process prefix. The prefix is built by makeChannelKey from a StringDecoder string, the
 * process name from HostBridge and a trailing "@". Outgoing notifications and channels get the
 * prefix, written into their fields by reflection. Channel lists read back are filtered to this
 * process's prefix, and the kept channels have the prefix stripped in place. Icons are rewritten
 * to point at the bridge context's resources and the platform default app icon. One shared
 * instance lazily caches the NotificationManager, and every failure is logged and swallowed, so
 * callers may get back input that is unchanged or only partly changed.
 */
package app.provider2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.device.DeviceChecks;
import app.device.LogFacade;
import app.interrupt.ReflectionUtils;
import app.loader.AppContextHolder;
import app.loader.HostBridge;
import strings.StringDecoder;
import app.support.Reference;
import app.support.notify.channel.ChannelSettings;

import com.bradaro.Data.VFTargetProcessInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOO0/OooO;",
        "", "", "strChannel", "", "Landroid/app/NotificationChannel;", "channel", "", "", "list", "",
        "Landroid/app/Notification;", "oneNotification", "strAppPkg", "", "Landroid/app/NotificationManager;",
        "", "", "", "Landroid/graphics/drawable/Icon;", "icon", "",
        "([Landroid/graphics/drawable/Icon;)V", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class NotificationChannelHelper {
    @NotNull
    public static final String PREFIX_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NotNull
    public static final String SEPARATOR_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    @NotNull
    public static final NotificationChannelHelper INSTANCE = new NotificationChannelHelper();
    // Filled on the first successful lookup in getNotificationManager. While the bridge has no
    // context it stays null, so the lookup is retried on each call.
    @Nullable
    public NotificationManager notificationManager;

    public static final NotificationChannelHelper getInstance() {
        return INSTANCE;
    }

    @SuppressLint({"ResourceType"})
    @Nullable
    public final Notification prepareNotification(@Nullable Notification notification) {
        if (notification == null) {
            return null;
        }
        try {
            // Channel ids exist only from Oreo on; on older versions only the icons are rewritten.
            if (DeviceChecks.isOreo()) {
                Object channelFromNotification = ReflectionUtils.getFieldValue(notification, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String channelId = channelFromNotification == null ? null : channelFromNotification.toString();
                // A missing or empty id falls back to the ChannelSettings default, which is
                // prefixed too. On Oreo and later every notification therefore leaves with a
                // prefixed id. For example, process "com.a" with id "chat" gives prefix +
                // "com.a@chat".
                if (TextUtils.isEmpty(channelId)) {
                    channelId = buildChannelId(ChannelSettings.INSTANCE.getDefaultChannelId());
                } else {
                    channelId = buildChannelId(channelId);
                }
                ReflectionUtils.setField(notification, StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            }
            // Either icon may be null, for example a notification without a large icon;
            // applyIconSettings skips null.
            applyIcons(notification.getSmallIcon(), notification.getLargeIcon());
            notification.icon = android.R.mipmap.sym_def_app_icon;
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
        }
        return notification;
    }

    @NotNull
    public final String buildChannelId(@Nullable String channelId) {
        return buildPrefixedId(getProcessName(), channelId);
    }

    public final String buildPrefixedId(String processName, String channelId) {
        // stringPlus appends String.valueOf of the id, so a null channelId ends the result with
        // the text "null" rather than failing.
        return Intrinsics.stringPlus(makeChannelKey(processName), channelId);
    }

    @RequiresApi(api = VERSION_CODES.O)
    @Nullable
    public final List<NotificationChannel> filterOwnChannels(@Nullable List<NotificationChannel> sourceChannels) {
        try {
            // A new list holds only matching channels, but isOwnChannel also strips the prefix
            // from each kept channel in place. If an exception escapes, the original list comes
            // back, and ids already handled in it have been stripped.
            ArrayList result = new ArrayList();
            if (sourceChannels != null) {
                for (NotificationChannel channel : sourceChannels) {
                    if (isOwnChannel(channel)) {
                        result.add(channel);
                    }
                }
            }
            return result;
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
            return sourceChannels;
        }
    }

    @Reference(content = "http://aospxref.com/android-12.0.0_r3/xref/frameworks/base/graphics/java/android/graphics/drawable/Icon.java")
    public final void applyIconSettings(Icon icon) {
        if (icon == null) {
            return;
        }
        // Writes four fields by reflection: the integer 2, the bridge context's Resources (null
        // when there is no context), the bridge's app info, and the platform default app icon id.
        // The first failing write stops the rest, and the error is logged.
        try {
            ReflectionUtils.setField(icon, StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            String resourcesField = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppContextHolder.ContextHolder holder = AppContextHolder.INSTANCE;
            Context context = holder.getBridge().getContext();
            ReflectionUtils.setField(icon, resourcesField, context == null ? null : context.getResources());
            ReflectionUtils.setField(icon, StringDecoder.decode(new byte[]{}, new byte[]{}), holder.getBridge().getAppInfo());
            ReflectionUtils.setField(icon, StringDecoder.decode(new byte[]{}, new byte[]{}), android.R.mipmap.sym_def_app_icon);
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
        }
    }

    public final void applyIcons(Icon... icon) {
        // A null array makes the loop throw, which is caught and logged. Null elements are skipped
        // by applyIconSettings.
        try {
            for (Icon current : icon) {
                applyIconSettings(current);
            }
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
        }
    }

    @RequiresApi(api = VERSION_CODES.O)
    public final boolean isOwnChannel(@Nullable NotificationChannel channel) {
        try {
            String id = channel == null ? null : channel.getId();
            // When this returns true it has already replaced the channel's id with the stripped
            // form. A second call on the same channel then usually returns false, because the
            // prefix is gone.
            if (isOwnChannelId(id)) {
                if (channel != null) {
                    ReflectionUtils.setField(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), stripPrefix(channel.getId()));
                }
                return true;
            }
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
        }
        return false;
    }

    @RequiresApi(api = VERSION_CODES.O)
    @Nullable
    public final NotificationChannel prefixChannelId(@Nullable NotificationChannel channel) {
        if (channel != null) {
            try {
                String channelId = channel.getId();
                // The prefix is added unconditionally, so applying it twice doubles it: "chat"
                // becomes prefix+"com.a@chat" and then prefix+"com.a@" + prefix + "com.a@chat".
                // stripPrefix removes only one layer.
                ReflectionUtils.setField(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), buildChannelId(channelId));
            } catch (Exception ex) {
                LogFacade.impl.logError(ex);
            }
        }
        return channel;
    }

    @RequiresApi(api = VERSION_CODES.O)
    @Nullable
    public final List<NotificationChannel> prefixChannels(@Nullable List<NotificationChannel> channels) {
        if (channels != null) {
            try {
                // Channels are modified in place and the same list is returned. An exception stops
                // the loop, leaving the later channels unprefixed.
                for (NotificationChannel channel : channels) {
                    prefixChannelId(channel);
                }
            } catch (Exception ex) {
                LogFacade.impl.logError(ex);
            }
        }
        return channels;
    }

    @RequiresApi(api = VERSION_CODES.O)
    public final void deleteChannelsWithPrefix(@Nullable String prefixKey) {
        List<NotificationChannel> channels;
        try {
            NotificationManager manager = getNotificationManager();
            // The "@" that ends the key means process "com.a" deletes prefix+"com.a@chat" but not
            // prefix+"com.ab@chat". The startsWith check is case-sensitive, and a null prefixKey
            // matches ids built for process name "null".
            String keyPrefix = makeChannelKey(prefixKey);
            if (manager != null && (channels = manager.getNotificationChannels()) != null) {
                for (NotificationChannel channel : channels) {
                    String it = channel.getId();
                    // A null channel id throws here, and the outer catch ends deletion of any
                    // remaining channels.
                    Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (StringsKt.startsWith(it, keyPrefix, false)) {
                        manager.deleteNotificationChannel(channel.getId());
                    }
                }
            }
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
        }
    }

    public final NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            try {
                Context ctx = AppContextHolder.INSTANCE.getBridge().getContext();
                this.notificationManager = ctx == null ? null : ctx.getSystemService(NotificationManager.class);
            } catch (Exception ex) {
                LogFacade.impl.logError(ex);
            }
        }
        return this.notificationManager;
    }

    // Prefix that marks a channel id as owned by the given process.
    public final String makeChannelKey(String key) {
        // The key is built fresh on each call; a null key turns into the text "null" through
        // string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "@";
    }

    public final String getProcessName() {
        // Returns null when HostBridge has no process info, and every key built from it then
        // contains "null".
        VFTargetProcessInfo processInfo = HostBridge.companion.getInstance().getProcessInfo();
        return processInfo == null ? null : processInfo.getProcessName();
    }

    public final boolean isOwnChannelId(String channelId) {
        if (channelId == null) {
            return false;
        }
        try {
            // Case-sensitive prefix test against the current process's key; a failure while
            // building the key counts as not owned.
            if (StringsKt.startsWith(channelId, makeChannelKey(getProcessName()), false)) {
                return true;
            }
        } catch (Exception ex) {
            LogFacade.impl.logError(ex);
        }
        return false;
    }

    public final String stripPrefix(String channelId) {
        String keyPrefix = makeChannelKey(getProcessName());
        // This is the inverse of buildChannelId for the current process. For example,
        // prefix+"com.a@chat" becomes "chat", while ids without this process's key, or null, come
        // back unchanged.
        if (channelId != null && StringsKt.startsWith(channelId, keyPrefix, false)) {
            String strSubstring = channelId.substring(keyPrefix.length());
            Intrinsics.checkNotNullExpressionValue(strSubstring, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return strSubstring;
        }
        return channelId;
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final NotificationChannelHelper get() {
        return COMPANION.getInstance();
    }

    @Metadata(bv = {}, d1 = "", d2 = {"LOooOOO0/OooO$OooO00o;",
            "", "LOooOOO0/OooO;", "", "", "PREFIX_CHANNEL_ID", "Ljava/lang/String;", "SEPARATOR_CHANNEL_ID",
            "sInstance", "LOooOOO0/OooO;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        @kotlin.jvm.JvmStatic
        @NotNull
        public final NotificationChannelHelper getInstance() {
            return NotificationChannelHelper.getInstance();
        }
    }
}
