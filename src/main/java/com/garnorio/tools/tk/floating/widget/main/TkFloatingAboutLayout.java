/*
 * About tab of the floating tool. On inflation it fills the version label, colouring only the
 * version text, and attaches an AboutClickListener to the button. That listener's advice calls
 * closeFloating. closeFloating does not close directly: it wraps this view and a join point in an
 * AboutLayoutInvoker and hands it, with the method's StatisticMethod annotation, to
 * StatisticAspect's aroundStatistic. The close itself is in closeFloatingAdvice, which asks
 * TkToolHelper to close the floating window using this view's context. show and onDestroy do
 * nothing.
 */
package com.garnorio.tools.tk.floating.widget.main;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callback4.Destroyable;
import app.util.ViewUtils;
import gameplugin.floating.ui.FloatingViewControl;
import app.tk.helper.TkToolHelper;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.aspect.StatisticAspect;
import app.tk.floating.main.invoke.AboutLayoutInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 类说明：工具-关于
 */
public class TkFloatingAboutLayout extends ScrollView implements FloatingViewControl, Destroyable {

    public TkFloatingAboutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        TextView textView = findViewById(R.id.tk_velrovan_main_tab_about_version);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String strVersion = LibApplication.instance.getResources().getString(R.string.playmods_tk_velrovan_about_version_format);
        stringBuilder.append(strVersion);
        // start and end bracket only the appended version, so the span skips the prefix; with a
        // 5-character prefix the span covers [5, 9) over "V1.0".
        int start = stringBuilder.length();
        String version = "V1.0";
        stringBuilder.append(version);
        int end = stringBuilder.length();
        // Fully opaque ARGB colour applied to the version characters only.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF0055FF);
        ViewUtils.setSpan(stringBuilder, colorSpan, start, end);
        textView.setText(stringBuilder);

        // The listener keeps this layout so its advice can call closeFloating on it.
        findViewById(R.id.tk_velrovan_main_tab_about_btn).setOnClickListener(new AboutClickListener(this));
    }

    /**
     * Nothing to load on show; the content is set once in onFinishInflate.
     */
    @Override
    public void show() {

    }

    @Override
    public void onDestroy() {

    }

    @StatisticMethod(eventId = "TocaTool",
            eventValue = "悬浮窗（关闭/退出工具）")
    public void closeFloating() {
        try {
            JoinPoint joinPoint = Factory.makeJP(closeFloatingStaticPart, this, this);
            ProceedingJoinPoint proceedingJoinPoint = new AboutLayoutInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection on the first call only, then reused from
            // the static cache on later calls.
            Annotation annotation = closeFloatingAnnotation;
            if (annotation == null) {
                annotation = TkFloatingAboutLayout.class.getDeclaredMethod("closeFloating").getAnnotation(StatisticMethod.class);
                closeFloatingAnnotation = annotation;
            }
            // The statistic aspect gets the join point and the annotation carrying eventId and
            // eventValue; the close body is reached through the invoker, not from here.
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The body of closeFloating, run through AboutLayoutInvoker.
     */
    public static final void closeFloatingAdvice(TkFloatingAboutLayout layout, JoinPoint joinPoint) {
        TkToolHelper.getInstance().closeFloating(layout.getContext());
    }

    /**
     * Built once in the static initializer and shared by every call; it describes the no-argument
     * void closeFloating.
     */
    private static JoinPoint.StaticPart closeFloatingStaticPart;

    private static Annotation closeFloatingAnnotation;

    static {
        Factory factory = new Factory("TkFloatingAboutLayout.java", TkFloatingAboutLayout.class);
        closeFloatingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "closeFloating",
                "com.garnorio.tools.tk.floating.widget.main.TkFloatingAboutLayout", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
