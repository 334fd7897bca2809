/*
 * Copy-button click handler for a gift code row, routed through an around-advice before it does
 * its work. onClick builds a join point from the static part made at class load. It wraps itself,
 * the view and that join point in a CopyCodeClickJoinPoint and hands the linked closure to
 * TaskExecutor.aroundOnClick. Running that closure calls copyCode, which passes the bean's code to
 * BrowserLauncher.copyText and shows a short toast.
 */
package app.giftcode.adapter;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.BrowserLauncher;
import app.util.ToastUtils;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CopyCodeClickListener implements View.OnClickListener {
    public final GameDetailGiftCodeHolder holder;
    public final GiftCodeBean bean;
    /**
     * Set by the static initializer, so it exists before any onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public CopyCodeClickListener(GameDetailGiftCodeHolder holder, GiftCodeBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    private static void initJoinPoint() {
        //注册方法
        Factory factory = new Factory("GameDetailGiftCodeHolder.java", CopyCodeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.giftcode.adapter.GameDetailGiftCodeHolder$2", "android.view.View", "v", "", "void"), 92);
    }

    public static final void copyCode(CopyCodeClickListener listener, View view, JoinPoint thisJoinPoint) {
        //自定义内容部分
        BrowserLauncher.getInstance().copyText(listener.bean.code);
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_txt_copy_gift_code);
    }

    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint;
        //拦截器核心方法
        try {
            thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order must match the casts in CopyCodeClickJoinPoint.run: listener, view,
            // join point.
            TaskExecutor.getInstance().aroundOnClick(new CopyCodeClickJoinPoint(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked throwables from the advice without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
