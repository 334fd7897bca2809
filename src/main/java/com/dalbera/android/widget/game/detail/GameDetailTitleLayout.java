/*
 * Binds the game detail title bar to either a pre-registration item or a normal version, loading
 * the icon and setting up the matching action button. The child views live in a
 * GameDetailTitleHolder that is filled in onFinishInflate, so bindGameInfo and the navigation
 * setters need inflation to be finished. The item stored by bindGameInfo later decides, in
 * setNavigationIconSelect, which button comes back when the navigation icon is deselected.
 * onMeasure fixes the bar's height.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;
import com.dalbera.lib.widget.actionbar.ActionBasicLayout;

import com.blankj.utilcode.util.StringUtils;
import app.support2.NumberFormatUtils;

import app.util.ImageLoader;
import app.ui.holder.GameDetailTitleHolder;

public class GameDetailTitleLayout extends ActionBasicLayout {

    private static final String TAG = GameDetailTitleLayout.class.getSimpleName();

    /**
     * Its view fields are usable only after attach runs in onFinishInflate.
     */
    private GameDetailTitleHolder views = new GameDetailTitleHolder();

    public GameDetailTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private TorsanorGameItem torsanorItem;

    @Override
    public void bindGameInfo(GameInfo info, VersionInfo versionInfo, TorsanorGameItem item, ActionBasicLayout.ActionClickListener listener) {
        String icon;
        // Kept so that setNavigationIconSelect can restore the right button later.
        torsanorItem = item;
        if (torsanorItem != null) {
            icon = torsanorItem.icon;
            // myStatus 2 shows the registered label, deselected; any other value shows the
            // pre-register label, selected. Both labels end with the formatted count in brackets.
            if (torsanorItem.myStatus == 2) {
                views.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_registered_btn) + " (" + NumberFormatUtils.formatCount(torsanorItem.torsanorNum) + ")");
                views.torsanorButton.setSelected(false);
            } else {
                views.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_pre_register_btn) + " (" + NumberFormatUtils.formatCount(torsanorItem.torsanorNum) + ")");
                views.torsanorButton.setSelected(true);
            }
            // A tap reaches listener.onActionClick through TitleClickListener; a null listener
            // makes the tap do nothing.
            views.torsanorButton.setOnClickListener(new TitleClickListener(this, listener));
        } else {
            // versionInfo is read only when no item is given, and then it must not be null.
            icon = versionInfo.icon;
            views.downButton.bindGameInfo(info, true, 3);
        }

        // The icon comes from the item when one is bound, otherwise from versionInfo.
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(icon)
                .defaultIcon()
                .imageView(views.gameIcon)
                .defaultIcon()
                .load();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        views.attach(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec: the suggested minimum height plus the top padding,
        // set EXACTLY.
        int heightSize = getSuggestedMinimumHeight() + getPaddingTop();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    @Override
    public void setTorsanorSelect(boolean select) {
        views.torsanorButton.setSelected(select);
    }

    @Override
    public void setNavigationIcon(int resId) {
        views.leftIcon.setImageResource(resId);
    }

    @Override
    public void setNavigationIconSelect(boolean select) {
        // Acts only when the state changes; calling it again with the same value just sets
        // selected again.
        boolean lastIsSelect = views.leftIcon.isSelected();
        if (lastIsSelect && !select) {
            // On leaving the selected state, the icon comes back along with the download button or
            // the pre-register button, depending on whether an item was bound.
            views.gameIcon.setVisibility(VISIBLE);
            if (torsanorItem != null) {
                views.downButton.setVisibility(GONE);
                views.downButton.setClickable(false);
                views.torsanorButton.setVisibility(VISIBLE);
                views.torsanorButton.setClickable(true);
            } else {
                views.downButton.setVisibility(VISIBLE);
                views.downButton.setClickable(true);
                views.torsanorButton.setVisibility(GONE);
                views.torsanorButton.setClickable(false);
            }
        } else if (!lastIsSelect && select) {
            // On entering the selected state, the icon and download button turn invisible, keeping
            // their space, and the pre-register button is removed from layout. Both buttons stop
            // taking clicks.
            views.gameIcon.setVisibility(INVISIBLE);
            views.downButton.setVisibility(INVISIBLE);
            views.downButton.setClickable(false);
            views.torsanorButton.setVisibility(GONE);
            views.torsanorButton.setClickable(false);
        }

        // Updated last, so the next call compares against this value.
        views.leftIcon.setSelected(select);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        views.leftIcon.setOnClickListener(listener);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        views.leftIcon.setImageDrawable(icon);
    }
}
