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

        // Runs after inflation, so the version view and close button children already exist for
        // findViewById.
        TextView textView = findViewById(R.id.tk_velrovan_main_tab_about_version);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String strVersion = LibApplication.instance.getResources().getString(R.string.playmods_tk_velrovan_about_version_format);
        stringBuilder.append(strVersion);
        // The span starts after the format prefix, so only the version text gets the color.
        int start = stringBuilder.length();
        String version = "V1.0";
        stringBuilder.append(version);
        int end = stringBuilder.length();
        // Fully opaque ARGB color; the leading 0xFF byte is alpha.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF0055FF);
        ViewUtils.setSpan(stringBuilder, colorSpan, start, end);
        textView.setText(stringBuilder);

        findViewById(R.id.tk_velrovan_main_tab_about_btn).setOnClickListener(new AboutClickListener(this));
    }

    @Override
    public void show() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The annotation tags this method with a statistics event; the click listener calls it to
     * close the floating window.
     */
    @StatisticMethod(eventId = "TocaTool",
            eventValue = "悬浮窗（关闭/退出工具）")
    public void closeFloating() {
        TkToolHelper.getInstance().closeFloating(getContext());
    }
}
