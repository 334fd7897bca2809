package app.shortcut2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.core.content.pm.ShortcutInfoCompat.Builder;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.util.BitmapUtils;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(
   d1 = {"\u00006\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\u001a\b\u0010\0\u001a\u00020\u0001H\u0003\u001a$\u0010\u0002\u001a\u00020\u0003*\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\b\b\u0002\u0010\b\u001a\u00020\u0001\u001a$\u0010\u0002\u001a\u00020\u0003*\u00020\u00032\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u0006\u001a\u00020\u00072\b\b\u0002\u0010\b\u001a\u00020\u0001\u001a$\u0010\u0002\u001a\u00020\u0003*\u00020\u00032\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0006\u001a\u00020\u00072\b\b\u0002\u0010\b\u001a\u00020\u0001\u001a\u001c\u0010\r\u001a\u00020\u0003*\u00020\u00032\u0006\u0010\u000e\u001a\u00020\u000f2\b\b\u0002\u0010\u0010\u001a\u00020\u0011\u00a8\u0006\u0012"},
   d2 = {"canSharpWithLauncher", "", "setIcon", "Landroidx/core/content/pm/ShortcutInfoCompat$Builder;", "bitmap", "Landroid/graphics/Bitmap;", "context", "Landroid/content/Context;", "sharpWithLauncher", "drawable", "Landroid/graphics/drawable/Drawable;", "drawableIds", "", "setIntent", "intent", "Landroid/content/Intent;", "action", "", "base_release"},
   k = 2,
   mv = {1, 5, 1},
   xi = 48
)
public final class ShortcutBuilderKt {
   @ChecksSdkIntAtLeast(
      api = 26
   )
   private static final boolean supportsShortcutIcons() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
   }

   @NotNull
   public static final Builder setIconFromResource(@NotNull Builder $this$setIcon, int drawableIds, @NotNull Context context, boolean sharpWithLauncher) {
      Intrinsics.checkNotNullParameter($this$setIcon, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableIds, context.getApplicationContext().getTheme());
      Bitmap drawable2Bitmap = BitmapUtils.drawableToBitmap(drawable);
      Intrinsics.checkNotNullExpressionValue(drawable2Bitmap, "drawable2Bitmap");
      return setIconFromBitmap($this$setIcon, drawable2Bitmap, context, sharpWithLauncher);
   }

   // Default-argument bridge: bit 4 of the mask means sharpWithLauncher was omitted and defaults to true.
   public static Builder setIconFromResource(Builder builder, int drawableIds, Context context, boolean sharpWithLauncher, int mask, Object marker) {
      if ((mask & 4) != 0) {
         sharpWithLauncher = true;
      }

      return setIconFromResource(builder, drawableIds, context, sharpWithLauncher);
   }

   @NotNull
   public static final Builder setIconFromBitmap(@NotNull Builder $this$setIcon, @NotNull Bitmap bitmap, @NotNull Context context, boolean sharpWithLauncher) {
      Intrinsics.checkNotNullParameter($this$setIcon, "<this>");
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      Intrinsics.checkNotNullParameter(context, "context");
      if (!sharpWithLauncher || !supportsShortcutIcons()) {
         $this$setIcon.setIcon(IconCompat.createWithBitmap(bitmap));
      } else {
         $this$setIcon.setIcon(IconCompat.createWithBitmap(BitmapUtils.toAdaptiveBitmap(bitmap, context)));
      }

      return $this$setIcon;
   }

   // Default-argument bridge: bit 4 of the mask means sharpWithLauncher was omitted and defaults to true.
   public static Builder setIconFromBitmap(Builder builder, Bitmap bitmap, Context context, boolean sharpWithLauncher, int mask, Object marker) {
      if ((mask & 4) != 0) {
         sharpWithLauncher = true;
      }

      return setIconFromBitmap(builder, bitmap, context, sharpWithLauncher);
   }

   @NotNull
   public static final Builder setIconFromDrawable(@NotNull Builder $this$setIcon, @NotNull Drawable drawable, @NotNull Context context, boolean sharpWithLauncher) {
      Intrinsics.checkNotNullParameter($this$setIcon, "<this>");
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      Intrinsics.checkNotNullParameter(context, "context");
      Bitmap drawable2Bitmap = BitmapUtils.drawableToBitmap(drawable);
      Intrinsics.checkNotNullExpressionValue(drawable2Bitmap, "drawable2Bitmap");
      return setIconFromBitmap($this$setIcon, drawable2Bitmap, context, sharpWithLauncher);
   }

   // Default-argument bridge: bit 4 of the mask means sharpWithLauncher was omitted and defaults to true.
   public static Builder setIconFromDrawable(Builder builder, Drawable drawable, Context context, boolean sharpWithLauncher, int mask, Object marker) {
      if ((mask & 4) != 0) {
         sharpWithLauncher = true;
      }

      return setIconFromDrawable(builder, drawable, context, sharpWithLauncher);
   }

   @NotNull
   public static final Builder setIntentWithAction(@NotNull Builder $this$setIntent, @NotNull Intent intent, @NotNull String action) {
      Intrinsics.checkNotNullParameter($this$setIntent, "<this>");
      Intrinsics.checkNotNullParameter(intent, "intent");
      Intrinsics.checkNotNullParameter(action, "action");
      if (TextUtils.isEmpty(intent.getAction())) {
         intent.setAction(action);
      }

      Builder updated = $this$setIntent.setIntent(intent);
      Intrinsics.checkNotNullExpressionValue(updated, "setIntent(intent)");
      return updated;
   }

   // Default-argument bridge: bit 2 of the mask means action was omitted and defaults to ACTION_VIEW.
   public static Builder setIntentWithAction(Builder builder, Intent intent, String action, int mask, Object marker) {
      if ((mask & 2) != 0) {
         action = "android.intent.action.VIEW";
      }

      return setIntentWithAction(builder, intent, action);
   }
}
