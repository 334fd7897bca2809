package app.blacklist;

import app.device.LogFacade;
import app.loader.HostBridge;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;

import com.bradaro.Data.VFTargetProcessInfo;

import i1.Metadata;
import i1.d3.JvmStatic;
import i1.d3.x.Intrinsics;
import i1.d3.x.DefaultConstructorMarker;
import i1.m3.b0_2;

import k0.StringDecoder;

import n1.e.a.NotNull;
import n1.e.a.Nullable;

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
			if (Intrinsics.g(componentName == null ? packageName : componentName.getClassName(), StringDecoder.decode(new byte[]{}, new byte[]{})) && Intrinsics.g(componentName == null ? packageName : componentName.getPackageName(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				return true;
			}
			if (componentName != null) {
				packageName = componentName.getPackageName();
			}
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

	public final boolean isBlackPackage(@Nullable String str) {
		if (str == null) {
			return false;
		}
		try {
			VFTargetProcessInfo processInfo = HostBridge.companion.getInstance().getProcessInfo();
			if (b0_2.L1(processInfo == null ? null : processInfo.getProcessName(), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 2, null)) {
				return true;
			}
			Iterator<BlacklistEntry> it = entries.iterator();
			while (it.hasNext()) {
				if (it.next().isBlack(str)) {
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
