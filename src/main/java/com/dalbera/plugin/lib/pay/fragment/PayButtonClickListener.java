package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;

import app.pay.feedback.GooglePayPresenter;

/**
 * 支付按钮点击事件监听器
 */
public class PayButtonClickListener implements View.OnClickListener {

    private final GooglePayFragment fragment;

    public PayButtonClickListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast relies on the fragment's presenter always being a GooglePayPresenter. Each tap
     * starts payment directly.
     */
    @Override
    public void onClick(View v) {
        ((GooglePayPresenter) GooglePayFragment.getPresenter(fragment)).startPay();
    }
}
