/*
 * Builds a tree of per-package directories under one private app directory, which is obtained from
 * the application context and cached in baseDir. Each path getter starts from getBaseDir, or from
 * getEnsuredSubDir, which creates the package's folder beneath it, and joins fixed names through
 * FileResolver. Only getEnsuredSubDir, getSubDir and getNativeLibDir create the directory they
 * return. The other getters create at most the package folder on the way, so callers must create
 * their targets themselves. Failures inside a getter are logged and turned into a null result, so
 * callers deal with null rather than exceptions.
 */
package app.cache3;

import app.device.LogFacade;
import app.loader.AppContextHolder;

import android.content.Context;

import kotlin.Metadata;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.common.storage.paths.PathConstants;

import java.io.File;
import java.util.HashSet;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOO0o/OooOOO0;", "", "Ljava/io/File;", "file", "", "", "", "", "pkg", "", "manualSetBaseApkName", "", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class CacheDirectories {

	@NotNull
	public static final Companion companion = new Companion(null);

	@NotNull
	public static final CacheDirectories instance = new CacheDirectories();

	@Nullable
	public File baseDir;

	@NotNull
	public final HashSet<String> manualSetBaseApkNames = SetsKt.hashSetOf(new String[]{});

	@Metadata(bv = {}, d1 = "", d2 = {"LOooOO0o/OooOOO0$OooO00o;", "", "LOooOO0o/OooOOO0;", "", "sInstance", "LOooOO0o/OooOOO0;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		@JvmStatic
		@NotNull
		public final CacheDirectories getInstance() {
			return CacheDirectories.getSInstance();
		}

		public Companion() {
		}
	}

	public static final CacheDirectories getSInstance() {
		return instance;
	}

	@Nullable
	public final File ensureDirectory(@Nullable File file) {
		if (file != null && !file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	@Nullable
	public final File getBaseDir() {
		try {
			File file = this.baseDir;
			if (file != null) {
				return file;
			}
			Context context = AppContextHolder.companion.getInstance().getContext();
			if (context == null) {
				// With no context yet, null is stored, which keeps the cache empty and lets a
				// later call try again.
				file = null;
			} else {
				// Context.getDir creates the named directory in the app's private data area when
				// missing, so the cached base already exists.
				file = context.getDir(PathConstants.getBaseDirName(), Context.MODE_PRIVATE);
			}
			this.baseDir = file;
			return file;
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getDefaultDir() {
		try {
			// The default directory is only resolved, not created.
			return FileResolver.INSTANCE.getInstance().resolve(getBaseDir(), PathConstants.getDefaultDirName());
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getEnsuredSubDir(@NotNull String pkg) {
		// The argument check runs before the try, so a null pkg is thrown to the caller instead of
		// being logged and turned into null; the same holds for the other checked getters.
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			return ensureDirectory(FileResolver.INSTANCE.getInstance().resolve(getBaseDir(), pkg));
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getFileInDir(@NotNull File file) {
		Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// Resolves under any given directory without creating anything; applied to
			// getEnsuredSubDir(pkg) it yields the same path as getPackageSubDir(pkg).
			return FileResolver.INSTANCE.getInstance().resolve(file, PathConstants.getSubDirName());
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getFileInDirectory(@NotNull File file) {
		Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			return FileResolver.INSTANCE.getInstance().resolve(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getNativeLibDir(@NotNull String pkg) {
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// Listed packages get an extra subdirectory chosen by the process bitness
			String decode = manualSetBaseApkNames.contains(pkg) ? android.os.Process.is64Bit() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
			// getEnsuredSubDir creates the package folder first, then ensureDirectory creates the
			// rest of the native path.
			return ensureDirectory(FileResolver.INSTANCE.getInstance().resolve(getEnsuredSubDir(pkg), PathConstants.getNativeLibDirName(), decode));
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getPackageDir(@NotNull String pkg) {
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// The package folder is created here, but the packages directory inside it is not.
			return FileResolver.INSTANCE.getInstance().resolve(getEnsuredSubDir(pkg), PathConstants.getPackagesDirName());
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getPackageFile(@NotNull String pkg, @NotNull String name) {
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// The name is taken relative to the package folder; nothing below that folder is
			// created.
			return FileResolver.INSTANCE.getInstance().resolve(getEnsuredSubDir(pkg), name);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getPackageFileById(@NotNull String pkg, @NotNull String name) {
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// Unlike getPackageFile, the file sits one level deeper, inside the folder from
			// getSubDir, which is created on the way; the file itself is not.
			return FileResolver.INSTANCE.getInstance().resolve(getSubDir(pkg), name);
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getPackageSubDir(@NotNull String pkg) {
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// Uses getSubDirName, a different constant from the getSubDirectoryName that getSubDir
			// joins, and leaves the result uncreated.
			return FileResolver.INSTANCE.getInstance().resolve(getEnsuredSubDir(pkg), PathConstants.getSubDirName());
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@Nullable
	public final File getRootDir() {
		try {
			// The root directory is only resolved, not created.
			return FileResolver.INSTANCE.getInstance().resolve(getBaseDir(), PathConstants.getRootDirName());
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}

	@JvmStatic
	@NotNull
	public static final CacheDirectories getInstance() {
		return companion.getInstance();
	}

	@Nullable
	public final File getSubDir(@NotNull String pkg) {
		Intrinsics.checkNotNullParameter(pkg, StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// Creates the package folder and this subfolder, so callers such as getPackageFileById
			// can write into it directly.
			return ensureDirectory(FileResolver.INSTANCE.getInstance().resolve(getEnsuredSubDir(pkg), PathConstants.getSubDirectoryName()));
		} catch (Exception e) {
			LogFacade.impl.logError(e);
			return null;
		}
	}
}
