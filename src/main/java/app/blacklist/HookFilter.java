/*
 * Process-wide singleton set of names with add, membership test and clear. Because it is a
 * HashSet, duplicates are stored once and lookups match exact strings. Each method catches
 * exceptions and logs them through LogFacade, and the lookups then return false.
 */
package app.blacklist;

import app.device.LogFacade;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashSet;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOo/Oooo000;",
		"", "", "", "", "serviceName", "", "", "obj", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class HookFilter {
	@NotNull
	public static final Companion Companion = new Companion(null);
	@NotNull
	public static final HookFilter INSTANCE = new HookFilter();
	// Unsynchronized; shared by every caller of the singleton.
	@NotNull
	public final HashSet<String> names = new HashSet<>();

	public static final HookFilter getSingleton() {
		return INSTANCE;
	}

	public final void add(@NotNull String serviceName) {
		Intrinsics.checkNotNullParameter(serviceName, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			names.add(serviceName);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
		}
	}

	// Converts through String.valueOf, so a null argument looks up the literal string "null"
	// rather than failing. The call goes to the String overload, not back to this method.
	public final boolean contains(@Nullable Object obj) {
		try {
			return contains(String.valueOf(obj));
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return false;
		}
	}

	public final void clear() {
		try {
			names.clear();
		} catch (Exception e) {
			LogFacade.impl.logError(e);
		}
	}

	// Case-sensitive exact lookup; a null argument fails the non-null check before the try block.
	public final boolean contains(@NotNull String serviceName) {
		Intrinsics.checkNotNullParameter(serviceName, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			return names.contains(serviceName);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return false;
		}
	}

	@JvmStatic
	@NotNull
	public static final HookFilter getInstance() {
		return Companion.getInstance();
	}

	@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOo/Oooo000$OooO00o;",
			"", "LOooOOOo/Oooo000;", "", "sInstance", "LOooOOOo/Oooo000;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
	public static final class Companion {
		public Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker marker) {
			this();
		}

		@JvmStatic
		@NotNull
		public final HookFilter getInstance() {
			return HookFilter.getSingleton();
		}
	}
}
