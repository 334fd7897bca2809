/*
 * Kotlin one-argument function holding a target and a source ApplicationInfo; each call with a
 * field name passes both objects and that name to ReflectionUtils.copyField, so one instance can
 * be applied across a list of field names.
 */
package app.broadcast;

import android.content.pm.ApplicationInfo;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.interrupt.ReflectionUtils;

import strings.StringDecoder;

@Metadata(d1 = "", d2 = {"<anonymous>", "", "it", "", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
public final class ApplicationInfoAction extends Lambda implements Function1 {
    public final ApplicationInfo $targetInfo;
    public final ApplicationInfo $sourceInfo;

    public ApplicationInfoAction(ApplicationInfo targetInfo, ApplicationInfo sourceInfo) {
        super(1);
        this.$targetInfo = targetInfo;
        this.$sourceInfo = sourceInfo;
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped entry casts its argument to String, so any other type throws
        // ClassCastException; the result is always Unit.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String fieldName) {
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReflectionUtils.INSTANCE.copyField(this.$targetInfo, this.$sourceInfo, fieldName);
    }
}
