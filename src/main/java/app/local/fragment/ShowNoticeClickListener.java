/*
 * Shows the install-question notice when its help icon is clicked, routing the click through
 * TaskExecutor's around-click advice. When the advice proceeds, ShowNoticeClickWrapper calls
 * onShowNoticeClick. The static block appears above initJoinPoints in the text, but calling a
 * static method from it is fine. The join-point part is therefore ready before the first click.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ShowNoticeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    public final LocalImportFragment fragment;

    public static final void onShowNoticeClick( ShowNoticeClickListener listener, View v, JoinPoint joinPoint) {
        // isShown is also false when an ancestor is hidden or the view is detached, so
        // setVisibility may run on a view already set VISIBLE, which changes nothing. No shown
        // code hides the notice again.
        if (!LocalImportFragment.getBinding(listener.fragment).installQuestionNotice.isShown()) {
            LocalImportFragment.getBinding(listener.fragment).installQuestionNotice.setVisibility(View.VISIBLE);
        }

    }

    public ShowNoticeClickListener(LocalImportFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSLocalFragment.java", ShowNoticeClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.local.VSLocalFragment$5", "android.view.View", "v",
                        "", "void"), 102);
    }
    @Override
    public void onClick(View v) {
      try {
          TaskExecutor.getInstance().aroundOnClick(new ShowNoticeClickWrapper(new Object[]{this, v, Factory.makeJP(joinPoint, this, this,v)}).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
    }

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
