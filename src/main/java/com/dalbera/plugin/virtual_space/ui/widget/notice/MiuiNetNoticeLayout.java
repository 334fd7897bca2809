/*
 * Network-permission notice shown only when the isNetShow preference is 1 (the default), the
 * DeviceInfo2 device check passes and the API level is above 30. When shown, onFinishInflate fills
 * the text with the spannable from getTopMiuiNetString. Its underlined parts open network
 * permission settings through AppSettings for one or two packages. The close view gets
 * MiuiNetCloseListener, which stores 0 under the same key.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.device.DeviceInfo2;
import app.ui.helper.ContextUtils;
import app.permission2.AppSettings;
import app.ui.span.ClickSpanMovement;
import app.ui.span.ColorClickSpan;
import app.ui.span.SpanClickListener;
import app.ui.span.UnderlineClickSpan;
import app.host.util.PackageUtils;

public class MiuiNetNoticeLayout extends LinearLayout {

    private View closeView;

    private final static String netShowKey = "isNetShow";

    public MiuiNetNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isNetShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key reads as 1, so the notice shows until it is dismissed.
        return preferences.getInt(netShowKey, 1) == 1;
    }

    private CharSequence getTopMiuiNetString() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getContext().getString(R.string.text_vs_miui_net_notice_1));
        // Each piece is bracketed by start, the length before the append, and end, the length
        // after it. The range passed to ContextUtils.setSpan therefore covers only that piece: a
        // 10-character first part followed by a 4-character second part gives 10 to 14.
        int start, end;
        start = builder.length();
        builder.append(getContext().getString(R.string.text_vs_miui_net_notice_2));
        end = builder.length();
        ContextUtils.setSpan(builder, new ColorClickSpan(new SpanClickListener() {
            @Override
            public void onSpanClick() {

            }
        }), start, end);
        builder.append(getContext().getString(R.string.text_vs_miui_net_notice_6));
        start = builder.length();
        builder.append(getContext().getString(R.string.text_vs_miui_net_notice_3));
        end = builder.length();
        // Tapping this piece opens the network permission settings for the first fixed package.
        ContextUtils.setSpan(builder, new UnderlineClickSpan(new SpanClickListener() {
            @Override
            public void onSpanClick() {
                String pkgName = "net.pro.playmods";
                AppSettings.openNetPermissionSettings(getContext(), pkgName);
            }
        }), start, end);
        // The separator and the second link are added only when the host returns package info for
        // the second package. Otherwise the text runs straight from the first link to the closing
        // piece.
        if (null != PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap")) {
            builder.append("、");
            start = builder.length();
            builder.append(getContext().getString(R.string.text_vs_miui_net_notice_4));
            end = builder.length();
            ContextUtils.setSpan(builder, new UnderlineClickSpan(new SpanClickListener() {
                @Override
                public void onSpanClick() {
                    String pkgName = "net.pro.playmods.space_ap";
                    AppSettings.openNetPermissionSettings(getContext(), pkgName);
                }
            }), start, end);
        }
        builder.append(getContext().getString(R.string.text_vs_miui_net_notice_5));
        return builder;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Failing any one condition hides the notice, and no text or listener is set.
        if (!isNetShown() || !DeviceInfo2.isMiui() || Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            setVisibility(View.GONE);
        } else {
            TextView contentText = findViewById(R.id.layout_net_permission_content);
            // Installs the movement method that carries touches on the TextView to its click
            // spans. It is set before the spannable is assigned.
            contentText.setMovementMethod(ClickSpanMovement.shared());
            CharSequence content = getTopMiuiNetString();
            contentText.setText(content);
            closeView = findViewById(R.id.layout_net_permission_close);
            closeView.setOnClickListener(new MiuiNetCloseListener(this));
        }
    }

}
