/*
 * Process-wide singleton that holds BlacklistEntry rules and answers whether a package, component
 * or component info is blacklisted. Component checks first test one fixed class and package pair,
 * then reduce to the package name and defer to isBlackPackage. isBlackPackage returns true when
 * the current process name from HostBridge matches a fixed name, and otherwise asks each entry in
 * turn. The add, query and clear methods catch any exception and log it through LogFacade, and the
 * queries then return false, so a failed lookup counts as not blacklisted.
 */
package app.blacklist;

import app.device.LogFacade;
import app.loader.HostBridge;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;

import com.bradaro.Data.VFTargetProcessInfo;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.LinkedList;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOo/OooOOO;",
		"", "LOooOOOo/OooOOOO;", "bc", "", "", "", "", "szPackage", "", "Landroid/content/ComponentName;",
		"comp", "Landroid/content/pm/ComponentInfo;", "ci", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class BlacklistManager {
	@NotNull
	public static final Companion Companion = new Companion(null);
	@NotNull
	public static final BlacklistManager INSTANCE = new BlacklistManager();
	@NotNull
	public final LinkedList<BlacklistEntry> entries = new LinkedList<>();

	public static final BlacklistManager getSingleton() {
		return INSTANCE;
	}

	public final void addEntry(@Nullable BlacklistEntry blacklistEntry) {
		// Null entries are silently ignored.
		if (blacklistEntry == null) return;
		try {
			entries.add(blacklistEntry);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
		}
	}

	public final boolean isBlackComponent(@Nullable ComponentName componentName) {
		String packageName = null;

		try {
			// An exact match on both the class name and the package name returns true before any
			// entry is consulted.
			if (Intrinsics.areEqual(componentName == null ? packageName : componentName.getClassName(), StringDecoder.decode(new byte[]{}, new byte[]{})) && Intrinsics.areEqual(componentName == null ? packageName : componentName.getPackageName(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				return true;
			}
			if (componentName != null) {
				packageName = componentName.getPackageName();
			}
			// A null component gives a null package name, which isBlackPackage treats as not
			// blacklisted.
			return isBlackPackage(packageName);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return false;
		}
	}

	public final boolean isBlackComponentInfo(@Nullable ComponentInfo componentInfo) {
		try {
			String packageName = null;
			if (componentInfo == null) {
			} else {
				packageName = componentInfo.packageName;
			}
			return isBlackPackage(packageName);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return false;
		}
	}

	public final boolean isBlackPackage(@Nullable String packageName) {
		if (packageName == null) {
			return false;
		}
		try {
			VFTargetProcessInfo processInfo = HostBridge.companion.getInstance().getProcessInfo();
			// Case-sensitive comparison; missing process info gives a null name, which does not
			// match.
			if (StringsKt.equals(processInfo == null ? null : processInfo.getProcessName(), StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
				return true;
			}
			// Stops at the first entry that matches, so order affects only how many entries are
			// checked.
			Iterator<BlacklistEntry> it = entries.iterator();
			while (it.hasNext()) {
				if (it.next().isBlack(packageName)) {
					return true;
				}
			}
		} catch (Exception e) {
			LogFacade.impl.logError(e);
		}
		return false;
	}

	public final void clear() {
		try {
			entries.clear();
		} catch (Exception e) {
			LogFacade.impl.logError(e);
		}
	}

	@JvmStatic
	@NotNull
	public static final BlacklistManager getInstance() {
		return Companion.getInstance();
	}

	@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOo/OooOOO$OooO00o;",
			"", "LOooOOOo/OooOOO;", "", "sInstance", "LOooOOOo/OooOOO;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
	public static final class Companion {
		public Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker marker) {
			this();
		}

		@JvmStatic
		@NotNull
		public final BlacklistManager getInstance() {
			return BlacklistManager.getSingleton();
		}
	}
}
