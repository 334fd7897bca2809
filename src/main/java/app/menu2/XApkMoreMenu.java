/*
 * Shows a popup menu for one xapk file. Its delete button reports the stored position and file to
 * the caller's XApkFileCallback, then dismisses the popup. The click does nothing unless
 * setXApkBean supplied a non-null bean, and position stays 0 if never set. Each click is routed
 * through TaskExecutor's around advice, which runs the body through MenuClickInvoker.
 */
package app.menu2;

import android.view.View;

import app.dialog2.BasePopupWindow;
import app.aspect.TaskExecutor;
import app.ui.holder.MoreMenuHolder;
import app.xapk.callback.XApkFileCallback;

import com.dalbera.lib.splits.bean.XApkFileBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XApkMoreMenu extends BasePopupWindow<MoreMenuHolder> implements XApkFileCallback {

    private int position;
    private XApkFileBean xApkBean;
    private XApkFileCallback listener;

    @Override
    public void onInflated() {
        // Only the delete view gets a click listener.
        binding.delete.setOnClickListener(new MenuClickListener(this));
    }

    public void setListener(XApkFileCallback listener) {
        this.listener = listener;
    }

    public XApkMoreMenu setPosition(int position) {
        this.position = position;
        return this;
    }

    public XApkMoreMenu setXApkBean(XApkFileBean xApkBean) {
        this.xApkBean = xApkBean;
        return this;
    }

    @Override
    public void onFileSelected(int position, XApkFileBean xApkBean) {
        // With no listener set, the selection is dropped silently.
        if (listener != null) {
            listener.onFileSelected(position, xApkBean);
        }
    }

    // Click handling woven by AspectJ: the click body runs through the advice in TaskExecutor
    public static class MenuClickListener implements View.OnClickListener {
        /**
         * Built once when the class loads; every click creates a fresh join point from this static
         * part.
         */
        private static JoinPoint.StaticPart factory;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory2 = new Factory("PopXApkMoreMenu.java", MenuClickListener.class);
            factory = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.dlg.PopXApkMoreMenu$1", "android.view.View", "v", "", "void"), 38);
        }

        private final XApkMoreMenu menu;

        public MenuClickListener(XApkMoreMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint makeJP = Factory.makeJP(factory, this, this, v);
                // The advice receives a closure linked to this click's join point and decides
                // whether the click body runs.
                TaskExecutor.getInstance().aroundOnClick(new MenuClickInvoker(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // sneakyThrow rethrows any Throwable unchanged without declaring it, because
                // onClick cannot declare checked exceptions.
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * With no bean, it returns without dismissing. Otherwise it reports the stored position
         * and bean, then dismisses the popup.
         */
        public static final void handleClick(MenuClickListener menuClickListener, View v, JoinPoint joinPoint) {
            if (menuClickListener.menu.xApkBean == null) {
                return;
            }

            XApkMoreMenu xApkMoreMenu = menuClickListener.menu;
            xApkMoreMenu.onFileSelected(xApkMoreMenu.position, menuClickListener.menu.xApkBean);
            menuClickListener.menu.dismiss();
        }
    }
}
