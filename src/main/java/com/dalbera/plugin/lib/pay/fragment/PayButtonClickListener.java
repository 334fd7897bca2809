package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;


/**
 * 支付按钮点击事件监听器
 */
public class PayButtonClickListener implements View.OnClickListener {

    private final GooglePayFragment fragment;

    public PayButtonClickListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each tap pays for the selected plan.
     */
    @Override
    public void onClick(View v) {
        fragment.onPayBtnClick();
    }
}
