package com.dalbera.plugin.lib.pay.fragment;

import android.view.View;

import app.pay.bean.ProductInfo;

import app.ui.holder.GooglePayItemHolder;

/**
 * 方案选择项点击监听器
 */
public class PlanSelectClickListener implements View.OnClickListener {

    private final GooglePayFragment fragment;
    private final ProductInfo product;
    private final GooglePayItemHolder[] items;

    public PlanSelectClickListener(GooglePayFragment fragment, ProductInfo product, GooglePayItemHolder[] items) {
        this.fragment = fragment;
        this.product = product;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // The selection changes before highlighting. Only the clicked view ends up selected,
        // matched by view equality across all three holders.
        GooglePayFragment.setSelectedPlan(fragment, product);
        // 更新方案项的状态
        for (GooglePayItemHolder toRefresh : items) {
            toRefresh.rootView.setSelected(toRefresh.rootView.equals(view));
        }
    }
}
