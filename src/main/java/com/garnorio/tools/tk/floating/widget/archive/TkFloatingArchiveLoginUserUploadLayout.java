package com.garnorio.tools.tk.floating.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;

import app.aspect.TaskExecutor;
import app.callback4.Destroyable;
import app.presenter.archive.ArchiveUploadPresenter;
import app.tk.floating.archive.invoke.ArchiveLoginUploadInvoker;
import archive.callback.ArchiveDownCallback;
import gameplugin.floating.ui.FloatingViewControl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类说明：工具-存档-我的存档：用户的存档列表与上传按钮
 */
public class TkFloatingArchiveLoginUserUploadLayout extends LinearLayout implements FloatingViewControl, ArchiveDownCallback, Destroyable {

    private final ArchiveUploadPresenter presenter = new ArchiveUploadPresenter();

    private boolean loaded;

    public TkFloatingArchiveLoginUserUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        presenter.bindView(this);
        findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout_btn).setOnClickListener(new UploadClickListener(this));
    }

    @Override
    public void show() {
        // The list loads on its first showing only.
        if (loaded) {
            return;
        }
        loaded = true;
        presenter.reload();
    }

    /**
     * Empties the list; it loads again on its next showing.
     */
    public void reset() {
        loaded = false;
        presenter.clearItems();
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        presenter.onArchiveDownSuccessById(archiveId);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }

    /**
     * The upload button: uploads the game's current save through the presenter.
     */
    public static class UploadClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;

        public final TkFloatingArchiveLoginUserUploadLayout layout;

        static {
            Factory factory = new Factory("TkFloatingArchiveLoginUserUploadLayout.java", UploadClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginUserUploadLayout$UploadClickListener",
                    "android.view.View", "v", "", "void"), 70);
        }

        public UploadClickListener(TkFloatingArchiveLoginUserUploadLayout layout) {
            this.layout = layout;
        }

        public static final void onClickAdvice(UploadClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
            listener.layout.presenter.U2(v.getContext());
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                TaskExecutor.aspectOf().aroundOnClick(new ArchiveLoginUploadInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
