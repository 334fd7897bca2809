/*
 * Finishes the arrow rotation by dispatching the deferred click.
 */
package com.dalbera.android.widget.icon;

import android.view.View;
import android.view.animation.Animation;

import com.dalbera.lib.activity.BaseActivity;

import app.common.base.callback.animation.AnimationListenerAdapter;
import app.ui.helper.HandlerUtils;

public class RotateEndListener extends AnimationListenerAdapter {

    public final ArrowIconView iconView;
    public final View.OnClickListener listener;

    public RotateEndListener(ArrowIconView iconView, View.OnClickListener listener) {
        this.iconView = iconView;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // Rather than calling the listener inside the animation callback, this posts a
        // ClickDispatchRunnable through HandlerUtils.post, using the handler
        // BaseActivity.getHandler returns for the icon's context.
        HandlerUtils.post(BaseActivity.getHandler(iconView.getContext()),new ClickDispatchRunnable(RotateEndListener.this));
    }
}
