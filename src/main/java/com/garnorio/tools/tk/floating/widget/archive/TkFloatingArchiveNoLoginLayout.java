package com.garnorio.tools.tk.floating.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;

import app.archive.floating.dialog.LoginNoticeDialog;
import app.aspect.TaskExecutor;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.tk.floating.archive.invoke.ArchiveNoLoginInvoker;
import app.tk.floating.archive.invoke.ArchiveNoLoginSecondInvoker;
import app.tk.helper.TkToolHelper;
import gameplugin.floating.ui.FloatingViewControl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类说明：工具-存档（未登录）：上传与登录两个按钮，都要先登录
 */
public class TkFloatingArchiveNoLoginLayout extends LinearLayout implements FloatingViewControl {

    public TkFloatingArchiveNoLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.tk_velrovan_main_tab_archive_nologin_upload).setOnClickListener(new PrimaryClickListener());
        findViewById(R.id.tk_velrovan_main_tab_archive_nologin_login).setOnClickListener(new SecondaryClickListener());
    }

    @Override
    public void show() {
    }

    /**
     * Upload: a notice over the game says that uploading needs a login, and its confirm opens the
     * login page.
     */
    public static class PrimaryClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("TkFloatingArchiveNoLoginLayout.java", PrimaryClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveNoLoginLayout$PrimaryClickListener",
                    "android.view.View", "v", "", "void"), 45);
        }

        public static final void onClickAdvice(PrimaryClickListener listener, final View v, JoinPoint joinPoint) {
            LoginNoticeDialog dialog = new LoginNoticeDialog(v.getContext());
            dialog.setConfirmCallback(new ItemClickListener() {
                @Override
                public void onItemClick(View view, BaseAlertDialog alertDialog) {
                    TkToolHelper.gotoLogin(v.getContext());
                }
            });
            dialog.show();
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                TaskExecutor.aspectOf().aroundOnClick(new ArchiveNoLoginInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    /**
     * Login: opens the login page.
     */
    public static class SecondaryClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("TkFloatingArchiveNoLoginLayout.java", SecondaryClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveNoLoginLayout$SecondaryClickListener",
                    "android.view.View", "v", "", "void"), 80);
        }

        public static final void onClickAdvice(SecondaryClickListener listener, View v, JoinPoint joinPoint) {
            TkToolHelper.gotoLogin(v.getContext());
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                TaskExecutor.aspectOf().aroundOnClick(new ArchiveNoLoginSecondInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
