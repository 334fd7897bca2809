/*
 * Handles taps on the launch-screen image. Each click is passed through TaskExecutor's
 * around-click advice, wrapped in an InitAdClickAdvice closure. When the advice proceeds, the
 * closure calls handleClick. That method reads the current InitScreenBean from the
 * InitScreenManager. It calls the caller's listener, then opens either an app detail page or an ad
 * target.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.android.bean.ad.AdBean;

import app.aspect.TaskExecutor;
import app.navigation.PageLauncher;
import app.util.ViewUtils;

public class InitScreenClickListener implements View.OnClickListener {

    public final InitScreenManager screenManager;
    public final View.OnClickListener listener;
    public final ImageView view;
    public final Context context;

    public InitScreenClickListener(InitScreenManager screenManager, View.OnClickListener listener, ImageView view, Context context) {
        this.screenManager = screenManager;
        this.listener = listener;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Pairs the static part prepared at class load with this listener and the clicked
            // view, describing this particular call.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(InitScreenClickListener.joinPoint, this, this, v);
            TaskExecutor
                    .getInstance()
                    .aroundOnClick(new InitAdClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked throwables from the advice unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static initializer and shared by every click on any instance.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("InitAdUtils.java", InitScreenClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.utils.app.InitAdUtils$1", "android.view.View", "v", "", "void"), 72);
    }

    /**
     * Screen data is re-read from the manager on each access, so it reflects any setScreenData
     * made before the click. With no data the caller's listener is not called either.
     */
    public static final void handleClick(InitScreenClickListener listenerThis, View v, org.aspectj.lang.JoinPoint jp) {
        if (InitScreenManager.getScreenData(listenerThis.screenManager) == null) {
            return;
        }
        if (listenerThis.listener != null) {
            // The caller's listener receives the stored image view rather than the view passed in.
            listenerThis.listener.onClick(listenerThis.view);
        }
        // With no objectType, the click opens an app detail page, but only when both an image URL
        // and a nonzero appId exist. The flag passed is true only when autoDownload equals 2.
        if (TextUtils.isEmpty(InitScreenManager.getScreenData(listenerThis.screenManager).objectType)) {
            if (TextUtils.isEmpty(InitScreenManager.getScreenData(listenerThis.screenManager).imgUrl) || InitScreenManager.getScreenData(listenerThis.screenManager).appId == 0) {
                return;
            }
            PageLauncher.openDetailWithFlag(ViewUtils.unwrapContext(listenerThis.view.getContext()), String.valueOf(InitScreenManager.getScreenData(listenerThis.screenManager).appId), 2 == InitScreenManager.getScreenData(listenerThis.screenManager).autoDownload);
        } else {
            // When objectType is set, the object's id, type and value are copied into an AdBean,
            // and AdBean.checkAndGoto decides where to navigate.
            AdBean adBean = new AdBean();
            adBean.objId = InitScreenManager.getScreenData(listenerThis.screenManager).objectId;
            adBean.type = InitScreenManager.getScreenData(listenerThis.screenManager).objectType;
            adBean.objValue = InitScreenManager.getScreenData(listenerThis.screenManager).objectValue;

            AdBean.checkAndGoto(listenerThis.context, adBean);
        }
    }

}
