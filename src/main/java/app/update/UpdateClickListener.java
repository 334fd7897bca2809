/*
 * Handles clicks on the update dialog's close button by routing them through an AspectJ around
 * advice in TaskExecutor. onClick builds a join point and a ClickJoinPoint closure around the
 * click. The actual work happens in handleClick, which records the dialog's versionCode in
 * settings, so a settings-driven check skips that version, and then dismisses the dialog.
 */
package app.update;

import android.view.View;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdateClickListener implements View.OnClickListener {
  public final UpdateDialog dialog;

  public UpdateClickListener(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  private static JoinPoint.StaticPart joinPoint;

  static {
    initPointcut();
  }

  private static void initPointcut() {
    // The static join-point description is built once, in the static initializer, and reused for
    // every click.
    Factory factory = new Factory(
        "GameBoxUpdateDialog.java", UpdateClickListener.class);
    joinPoint = factory.makeSJP(
        "method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.dalbera.android.utils.dlg.GameBoxUpdateDialog$1", "android.view.View", "v", "",
            "void"), 49);
  }

  public static final void handleClick(UpdateClickListener self, View v,
      JoinPoint jp) {
    SettingConfigHelper.getInstance().setAppUpdateVersion(self.dialog.updateBean.versionCode);
    self.dialog.dismiss();
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      TaskExecutor.getInstance().aroundOnClick(
          new ClickJoinPoint(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any Throwable from the advice is rethrown unchanged, including checked ones.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable unchecked, since onClick cannot declare checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
