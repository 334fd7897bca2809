/*
 * Copies a gift's code to the clipboard and shows a toast when the copy button is pressed, sending
 * the click through the TaskExecutor aspect. onClick builds a join point from the shared static
 * part, packs listener, view and join point into a CopyCodeClickClosure, and hands it to the
 * aspect's around advice. When that closure runs, it calls handleCopy_aroundBody0.
 */
package app.giftcode.ui;

import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import app.aspect.TaskExecutor;
import app.util.BrowserLauncher;
import app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Copy button listener; like the claim listener its body runs through TaskExecutor.
 */
public class CopyCodeClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click's join point
     * is made from it.
     */
    private static JoinPoint.StaticPart staticPart;
    public final GiftCodeDetailFragment fragment;
    public final GiftCodeBean bean;

    static {
        initStaticPart();
    }

    public CopyCodeClickListener(GiftCodeDetailFragment fragment, GiftCodeBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("GiftCodeDetailFragment.java", CopyCodeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.giftcode.GiftCodeDetailFragment$2",
                "android.view.View", "v", "", "void"), 187);
    }

    /**
     * Runs only if the aspect's around advice proceeds with the closure, and it reads bean.code at
     * that moment.
     */
    public static final void handleCopy_aroundBody0(CopyCodeClickListener listener, View v, JoinPoint joinPoint) {
        BrowserLauncher.getInstance().copyText(listener.bean.code);
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_txt_copy_gift_code);
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new CopyCodeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * erased; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
