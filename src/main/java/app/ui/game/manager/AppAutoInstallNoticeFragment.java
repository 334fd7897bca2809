/*
 * Shows a refreshable notice page whose auto-install button closes the hosting activity. The
 * button's listener does not close the page directly. Its onClick packs the listener, the view and
 * a join point into a NoticeClickAdvice and hands it to TaskExecutor.aroundOnClick. Only when that
 * advice runs does invokeClick reach closePage and finishActivity.
 */
package app.ui.game.manager;

import android.view.LayoutInflater;
import android.view.View;

import app.aspect.TaskExecutor;
import app.list.BaseListCallback;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.page.BasePresenter;

import app.ui.holder.AutoInstallNoticeHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppAutoInstallNoticeFragment extends BaseRefreshBindingFragment<BasePresenter, AutoInstallNoticeHolder> implements BaseListCallback {

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.autoInstallButton.setOnClickListener(new NoticeClickListener(this));
    }

    public static class NoticeClickListener implements View.OnClickListener {

        /**
         * Static description of the onClick join point. The static initializer builds it once,
         * before any listener exists, and every click reuses it.
         */
        private static JoinPoint.StaticPart joinPointStaticPart;

        static {
            initJoinPoint();
        }

        public final AppAutoInstallNoticeFragment fragment;

        public NoticeClickListener(AppAutoInstallNoticeFragment fragment) {
            this.fragment = fragment;
        }

        private static void initJoinPoint() {
            Factory joinPointFactory = new Factory("AppAutoInstallNoticeFragment.java", NoticeClickListener.class);
            joinPointStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.manager.AppAutoInstallNoticeFragment$1", "android.view.View", "v", "", "void"), 33);
        }

        public static final void invokeClick(NoticeClickListener listener, View view, JoinPoint joinPoint) {
            AppAutoInstallNoticeFragment.closePage(listener.fragment);
        }

        @Override
        public void onClick(View view) {
            try {
                // The state array order (listener, view, join point) must match the indices
                // NoticeClickAdvice.run casts, and the page closes only if the aspect proceeds
                // this join point.
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
                TaskExecutor executor = TaskExecutor.aspectOf();
                Object[] state = {this, view, joinPoint};
                executor.aroundOnClick(new NoticeClickAdvice(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Rethrows th unchanged, checked exceptions included, because the erased type parameter
         * lets it escape onClick's signature; the RuntimeException return type only lets callers
         * write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    @Override
    public String getPageName() {
        return "AppAutoInstallNoticeFragment";
    }

    public static void closePage(AppAutoInstallNoticeFragment appAutoInstallNoticeFragment) {
        appAutoInstallNoticeFragment.finishActivity();
    }
}
