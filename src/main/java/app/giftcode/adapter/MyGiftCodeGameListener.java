/*
 * Icon click handler on a MyGiftCodeHolder row that opens the detail page for the bean's game,
 * using the same around-advice path as the other row listeners. onClick builds a join point from
 * the static part set at class load. It wraps itself, the view and that join point in a
 * MyGiftCodeGameJoinPoint and hands it to TaskExecutor. Running that closure calls openGame, which
 * passes the holder's context and bean.gameId to PageLauncher.openDetail.
 */
package app.giftcode.adapter;

import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import app.aspect.TaskExecutor;
import app.navigation.PageLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyGiftCodeGameListener implements View.OnClickListener {
    public final MyGiftCodeHolder holder;
    public final GiftCodeBean bean;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public MyGiftCodeGameListener(MyGiftCodeHolder holder, GiftCodeBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    private static void initJoinPoint() {
        //注册方法
        Factory factory = new Factory("MyGiftCodeHolder.java", MyGiftCodeGameListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.giftcode.adapter.MyGiftCodeHolder$2", "android.view.View", "v", "", "void"), 53);
    }

    public static final void openGame(MyGiftCodeGameListener listener, View view, JoinPoint thisJoinPoint) {
        //自定义内容部分
        PageLauncher.openDetail(MyGiftCodeHolder.getHolderContext(listener.holder), listener.bean.gameId);
    }

    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint;
        //拦截器核心方法
        try {
            thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order must match the casts in MyGiftCodeGameJoinPoint.run: listener, view,
            // join point.
            TaskExecutor.getInstance().aroundOnClick(new MyGiftCodeGameJoinPoint(new Object[]{this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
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
