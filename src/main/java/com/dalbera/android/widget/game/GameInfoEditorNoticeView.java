/*
 * Text view that draws a notice icon near its start edge. When the app reports right-to-left, the
 * constructor swaps the start and end padding values before applying them as left and right
 * padding. onLayout places the icon iconMargin from the left in LTR, or from the right in RTL, and
 * centres it vertically within the view's minimum height. onDraw paints the icon over the text.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;

import app.util.Dimens;

public class GameInfoEditorNoticeView extends AppCompatTextView {

    private Drawable noticeIcon;

    private int iconMargin;

    private boolean isRtl;

    public GameInfoEditorNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        noticeIcon = getResources().getDrawable(R.drawable.icon_game_info_notice);
        iconMargin = Dimens.dp8;
        isRtl = LibApplication.instance.isRtl();
        int start = getPaddingStart();
        int end = getPaddingEnd();
        // setPadding takes physical sides: in LTR left = start and right = end; in RTL left = end
        // and right = start.
        setPadding(isRtl? end : start, getPaddingTop(), !isRtl? end : start, getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        noticeIcon.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int iconLeft;
        if (isRtl) {
            // With width 300, margin 8 and a 16 px icon, the icon spans 276 to 292.
            iconLeft = getWidth() - iconMargin - noticeIcon.getIntrinsicWidth();
        } else {
            iconLeft = iconMargin;
        }
        // Minimum height 40 and a 16 px icon give top 12; the icon keeps this position even when
        // the text makes the view taller.
        int iconTop = (ViewCompat.getMinimumHeight(this) - noticeIcon.getIntrinsicHeight()) / 2;
        int iconRight = iconLeft + noticeIcon.getIntrinsicWidth();
        int iconBottom = iconTop + noticeIcon.getIntrinsicHeight();
        noticeIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
    }
}
