/*
 * Works out which process an Android component runs in, using the manifest data carried by its
 * ComponentInfo. Each resolver takes the declared processName and, when none is set, falls back to
 * the package name, which is the platform's default process name. The chosen value is logged at
 * debug level. Any exception inside a resolver is logged and yields null.
 */
package app.cache3;

import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import app.support.Reference;

import app.device.LogFacade;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOO0o/OooOO0;", "", "<init>", "()V", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ProcessResolver {

	@NotNull
	public static final Companion companion = new Companion(null);

	@Metadata(bv = {}, d1 = "", d2 = {"LOooOO0o/OooOO0$OooO00o;", "", "Landroid/content/pm/ActivityInfo;", "oneInfo", "", "", "Landroid/content/pm/ServiceInfo;", "Landroid/content/pm/ComponentInfo;", "Landroid/content/pm/ProviderInfo;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		@Nullable
		@Reference(content = "FozaResolver")
		public final String resolveActivityProcessName(@Nullable ActivityInfo info) {
			try {
				String processName = info == null ? null : info.processName;
				if (processName == null) {
					processName = info == null ? null : info.packageName;
				}
				LogFacade.impl.logDebug(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), processName));
				return processName;
			} catch (Exception e) {
				LogFacade.impl.logError(e);
				return null;
			}
		}

		@Nullable
		public final String resolveServiceProcessName(@NotNull ServiceInfo info) {
			// A null info fails the check before the try, so unlike the activity variant it throws
			// instead of returning null.
			Intrinsics.checkNotNullParameter(info, StringDecoder.decode(new byte[]{}, new byte[]{}));
			try {
				String processName = info.processName;
				// Example: processName null and packageName "com.example.app" returns
				// "com.example.app", while a declared processName is returned as is.
				String packageName = processName == null ? info.packageName : processName;
				LogFacade.impl.logDebug(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName));
				return packageName;
			} catch (Exception e) {
				LogFacade.impl.logError(e);
				return null;
			}
		}

		@Nullable
		public final String resolveProviderProcessName(@NotNull ProviderInfo info) {
			// Same rule as the service variant, applied to a content provider's declaration.
			Intrinsics.checkNotNullParameter(info, StringDecoder.decode(new byte[]{}, new byte[]{}));
			try {
				String processName = info.processName;
				String packageName = processName == null ? info.packageName : processName;
				LogFacade.impl.logDebug(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName));
				return packageName;
			} catch (Exception e) {
				LogFacade.impl.logError(e);
				return null;
			}
		}

		@Nullable
		public final String resolveComponentProcessName(@NotNull ComponentInfo info) {
			// Accepts any ComponentInfo subclass, so the activity, service and provider variants
			// all reduce to this same processName-or-package rule.
			Intrinsics.checkNotNullParameter(info, StringDecoder.decode(new byte[]{}, new byte[]{}));
			try {
				String processName = info.processName;
				String packageName = processName == null ? info.packageName : processName;
				LogFacade.impl.logDebug(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName));
				return packageName;
			} catch (Exception e) {
				LogFacade.impl.logError(e);
				return null;
			}
		}

		public Companion() {
		}
	}
}
