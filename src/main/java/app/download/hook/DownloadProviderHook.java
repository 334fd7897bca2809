/*
 * Intercepts calls to a content provider and rewrites their arguments before passing them on.
 * intercept logs each call, and dispatch sends it by method name to rewriteQueryArgs or
 * rewriteContentValues. Both of those edit the caller's argument array, Bundle or ContentValues in
 * place and return the default code. That code makes intercept forward the edited call to
 * SilentDefaultProxy. The argument positions come from getArgOffset, so all rewrites depend on the
 * platform version checks in DeviceChecks.
 */
package app.download.hook;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import strings.StringDecoder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.loader.AppContextHolder;
import app.loader.HostBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.hook3.AllowList;

import proxy.CallInterceptor;
import app.hook5.MethodCall;
import app.hook5.SilentDefaultProxy;

import app.device.DeviceChecks;
import app.device.LogFacade;

/**
 * A CallInterceptor whose rewrites return a Pair of an int result code and an optional value,
 * which intercept turns into the provider call's result.
 */
@Metadata(bv = {}, d1 = "", d2 = {"LOoooO0O/o00O0OO0;",
        "LOooOOo/OooOOO;", "LOooOOo/OooOO0O;", "observerDescriptor", "", "", "", "Ljava/lang/reflect/Method;",
        "meth", "", "args", "Lkotlin/Pair;", "(Ljava/lang/reflect/Method;[Ljava/lang/Object;)Lkotlin/Pair;",
        "([Ljava/lang/Object;)Lkotlin/Pair;", "", "", "QUERY_ARG_SQL_SELECTION", "Ljava/lang/String;", "",
        "()Ljava/lang/String;", "QUERY_ARG_SQL_SELECTION_ARGS", "", "QUERY_ARG_SQL_SORT_ORDER", "",
        "COLUMN_IS_VISIBLE_IN_DOWNLOADS_UI", "", "COLUMN_VISIBILITY", "", "COLUMN_DESCRIPTION",
        "COLUMN_FILE_NAME_HINT", "", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class DownloadProviderHook implements CallInterceptor {
    // Left unset, so it is 0, and it is not final; intercept tests it before resultNone and
    // resultBundle, so giving it 1 or 2 would shadow those branches.
    public int resultDefault;
    public final int resultNone;
    public final int resultBundle;

    @NotNull
    public final String querySelection;
    @NotNull
    public final String querySelectionArgs;
    @NotNull
    public final String querySortOrder;
    @NotNull
    public final String columnOwnerPackage;
    @NotNull
    public final String columnSecondary;
    @NotNull
    public final String columnIsVisible;
    @NotNull
    public final String columnHidden;
    @NotNull
    public final String columnExtra;
    @NotNull
    public final String columnFileNameHint;
    @NotNull
    public final String columnVisibility;
    @NotNull
    public final String callerToken;
    @NotNull
    public final String columnScanState;
    @NotNull
    public final String columnFileUri;
    @NotNull
    public final String extraKeyPrefix;
    @NotNull
    public final String[] columnsToRemove;

    // Each column and key name is decoded once here and kept in a final field, so the rewrites
    // compare and write the same strings on every call.
    public DownloadProviderHook() {
        this.resultNone = 1;
        this.resultBundle = 2;
        this.querySelection = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.querySelectionArgs = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.querySortOrder = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnOwnerPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnSecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnIsVisible = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnHidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnFileNameHint = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnVisibility = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.callerToken = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnScanState = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.columnFileUri = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.extraKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Must run after columnHidden and columnSecondary are assigned; placed earlier, the array
        // would hold two nulls and the remove loop in rewriteContentValues would do nothing.
        this.columnsToRemove = new String[]{columnHidden, columnSecondary};
    }

    // Replaces the selection of a matching query with one bound to the host package.
    public final Pair<Integer, Object> rewriteQueryArgs(Object[] args) {
        String selection;
        // The selection sits at offset + 2, e.g. args[3] when the offset is 1; before Oreo the
        // selection arguments follow at offset + 3.
        int offset = getArgOffset();
        Bundle bundle;
        // From Oreo on that slot holds a query Bundle and the selection is read from it under the
        // querySelection key; a null args or Bundle leaves selection null, which simply fails the
        // comparison below.
        if (DeviceChecks.isOreo()) {
            bundle = (Bundle) (args == null ? null : args[offset + 2]);
            selection = bundle == null ? null : bundle.getString(querySelection);
        } else {
            Object selectionArg = args == null ? null : args[offset + 2];
            if (selectionArg == null) {
                // Before Oreo the slot must hold a String, so a missing selection ends the call
                // here; intercept catches the exception and returns null.
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            selection = (String) selectionArg;
            bundle = null;
        }
        // Only one exact selection string is rewritten; any other query passes through untouched.
        if (Intrinsics.areEqual(StringDecoder.decode(new byte[]{}, new byte[]{}), selection)) {
            String newSelection = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The single selection argument is the host package name from AppContextHolder.
            String[] selectionArgs = {AppContextHolder.Companion.getInstance().getPackageName()};
            if (DeviceChecks.isOreo()) {
                // The Bundle is edited in place rather than replaced, so the forwarded call sees
                // the new selection without any change to args.
                if (bundle != null) {
                    bundle.remove(querySelection);
                }
                if (bundle != null) {
                    bundle.remove(querySelectionArgs);
                }
                if (bundle != null) {
                    bundle.putString(querySelection, newSelection);
                }
                if (bundle != null) {
                    bundle.putStringArray(querySelectionArgs, selectionArgs);
                }
            } else {
                if (args != null) {
                    args[offset + 2] = newSelection;
                }
                if (args != null) {
                    args[offset + 3] = selectionArgs;
                }
            }
        }
        // Always the default code, so intercept forwards the now edited arguments to the real
        // provider.
        return new Pair<>(Integer.valueOf(this.resultDefault), null);
    }

    // Rewrites the inserted values so the entry is owned by the host package and paths point to the host's directories.
    public final Pair<Integer, Object> rewriteContentValues(Object[] args) {
        int offset = getArgOffset();
        // args must not be null, and args[offset + 1] must hold the ContentValues; either failure
        // throws and makes intercept return null.
        Intrinsics.checkNotNull(args);
        Object valuesArg = args[offset + 1];
        if (valuesArg == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ContentValues contentValues = (ContentValues) valuesArg;
        String ownerPackage = contentValues.getAsString(this.columnOwnerPackage);
        // A missing owner value throws here instead of reaching the allow list.
        Intrinsics.checkNotNullExpressionValue(ownerPackage, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Allowed owners keep their values unchanged and the insert is forwarded as is.
        if (AllowList.Companion.getInstance().isAllowed(ownerPackage)) {
            return new Pair<>(Integer.valueOf(this.resultDefault), null);
        }
        String packageName = AppContextHolder.Companion.getInstance().getPackageName();
        contentValues.put(this.columnOwnerPackage, packageName);
        contentValues.put(this.columnVisibility, Integer.valueOf(1));
        if (contentValues.containsKey(this.columnExtra)) {
            String extraValue = contentValues.getAsString(this.columnExtra);
            contentValues.remove(this.columnExtra);
            int i;
            // Finds the first free numbered key, e.g. if prefix0 and prefix1 exist, i stops at 2
            // and the moved value is stored under prefix2.
            for (i = 0; contentValues.containsKey(Intrinsics.stringPlus(this.extraKeyPrefix, i)); i++) {
            }
            contentValues.put(Intrinsics.stringPlus(this.extraKeyPrefix, Integer.valueOf(i)),
                    Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue));
        }
        // An existing value is kept; only a missing one is set to true.
        if (!contentValues.containsKey(this.columnIsVisible)) {
            contentValues.put(this.columnIsVisible, Boolean.TRUE);
        }
        // On Nougat and later this column is not written; below it the value 3 is stored.
        if (!DeviceChecks.isNougat()) {
            contentValues.put(this.columnScanState, Integer.valueOf(3));
        }
        for (String column : this.columnsToRemove) {
            contentValues.remove(column);
        }
        // Writes the host package name under one more fixed column, after the removals so the loop
        // above cannot drop it.
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        String fileUri = contentValues.getAsString(this.columnFileUri);
        if (!TextUtils.isEmpty(fileUri)) {
            // Only a non-empty path is checked against the two external storage directories built
            // from the stub package name.
            String path = Uri.parse(fileUri).getPath();
            Context stubContext = HostBridge.Companion.getInstance().getStubContext();
            if (!TextUtils.isEmpty(path)) {
                String stubPackageName = null;
                if (stubContext != null) {
                    stubPackageName = stubContext.getPackageName();
                }
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // With no stub context the package name passed to the format is null.
                String dataDirName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{stubPackageName}, 1));
                Intrinsics.checkNotNullExpressionValue(dataDirName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String dataDirPath = new File(externalStorageDirectory, dataDirName).getAbsolutePath();
                File obbStorageDirectory = Environment.getExternalStorageDirectory();
                String obbDirName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{stubPackageName}, 1));
                Intrinsics.checkNotNullExpressionValue(obbDirName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String obbDirPath = new File(obbStorageDirectory, obbDirName).getAbsolutePath();
                Intrinsics.checkNotNull(path);
                Intrinsics.checkNotNullExpressionValue(dataDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The prefix test is case sensitive and the first directory wins; the second is
                // tried only when the first does not match.
                if (StringsKt.startsWith(path, dataDirPath, false)) {
                    if (stubContext != null) {
                        File externalFilesDir = stubContext.getExternalFilesDir(null);
                        if (externalFilesDir != null) {
                            // The file URI becomes the parent of the stub's external files
                            // directory; if the stub context or that directory is null, the
                            // original URI stays.
                            contentValues.put(getColumnFileUri(), Uri.fromFile(externalFilesDir.getParentFile()).toString());
                        }
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(obbDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (StringsKt.startsWith(path, obbDirPath, false) && stubContext != null) {
                        File obbDir = stubContext.getObbDir();
                        if (obbDir != null) {
                            // Replaced by the stub's OBB directory URI, again only when that
                            // directory exists.
                            contentValues.put(getColumnFileUri(), Uri.fromFile(obbDir).toString());
                        }
                    }
                }
            }
        }
        return new Pair<>(Integer.valueOf(this.resultDefault), null);
    }

    // Shift of the provider call arguments, depending on the platform version.
    public final int getArgOffset() {
        // Android 12 and later always gets 1. Below that, isR gives 2, an SDK under 18
        // (JELLY_BEAN_MR2) gives 0, and any other version gives 1.
        if (!DeviceChecks.isAndroid12()) {
            if (DeviceChecks.isR()) {
                return 2;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return 0;
            }
        }
        return 1;
    }

    public final Pair<Integer, Object> dispatch(Method method, Object[] args) {
        // With no method there is nothing to match, so the call is forwarded unchanged.
        if (method == null) {
            return new Pair<>(Integer.valueOf(this.resultDefault), null);
        }
        String name = method.getName();
        // Matches the method name exactly against two decoded names; any other method gets the
        // default code and is forwarded without edits.
        return Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{})) ? rewriteQueryArgs(args)
                : Intrinsics.areEqual(name, StringDecoder.decode(new byte[]{}, new byte[]{})) ? rewriteContentValues(args)
                : new Pair<>(Integer.valueOf(this.resultDefault), null);
    }

    @Override
    @Nullable
    public Object intercept(@NotNull MethodCall methodCall) {
        Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = methodCall.getMethod();
            Object[] args = methodCall.getArgs();
            LogFacade.LogImpl logger = LogFacade.impl;
            // Logs the method and its arguments before any rewrite, so the log shows what the
            // caller passed.
            logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(methodCall.getArgs()) + ".");
            Pair<Integer, Object> result = dispatch(method, args);
            int intValue = result.getFirst().intValue();
            Object value;
            if (intValue == this.resultDefault) {
                value = SilentDefaultProxy.Companion.getInstance().intercept(methodCall);
                logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + ".");
            } else if (intValue == this.resultNone || intValue != this.resultBundle) {
                value = null;
            } else {
                // Only resultBundle returns the Pair's second value; the current rewrites never
                // produce it.
                value = result.getSecond();
            }
            return value;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @NotNull
    public final String getColumnFileNameHint() {
        return this.columnFileNameHint;
    }

    @NotNull
    public final String getQuerySelection() {
        return this.querySelection;
    }

    @NotNull
    public final String getColumnVisibility() {
        return this.columnVisibility;
    }

    @NotNull
    public final String getQuerySelectionArgs() {
        return this.querySelectionArgs;
    }

    @NotNull
    public final String getQuerySortOrder() {
        return this.querySortOrder;
    }

    @NotNull
    public final String getCallerToken() {
        return this.callerToken;
    }

    // rewriteContentValues uses this getter to write the replacement file URI into the same column
    // it read the original from.
    @NotNull
    public final String getColumnFileUri() {
        return this.columnFileUri;
    }
}
