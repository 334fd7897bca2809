/*
 * Hosts the quadatia tab pages as children and makes visible only the child at the selected
 * position. It forwards search text to whichever of the goods or foods pages is currently shown.
 * Page selection arrives through bindView, which sets every child's visibility before handing the
 * call on to TabLayout. The two page references are looked up after inflation, so search needs
 * onFinishInflate to have run first.
 */
package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

import app.callback4.Destroyable;
import gameplugin.floating.ui.FloatingViewControl;

public class TkFloatingQuadatiaContentLayout extends TabLayout implements FloatingViewControl, Destroyable {

    private TkFloatingQuadatiaGoodsLayout goodsLayout;
    private TkFloatingQuadatiaFoodsLayout foodsLayout;

    public TkFloatingQuadatiaContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void show() {
    }

    @Override
    public void bindView(View view, int position, Integer id) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to FloatingViewControl, so each child of this layout must
            // implement it or a ClassCastException is thrown.
            FloatingViewControl layout = (FloatingViewControl) getChildAt(i);
            if (layout != null) {
                if (position == i) {
                    layout.setVisibility(VISIBLE);
                    // show() runs after setVisibility(VISIBLE), so a page reports its visibility
                    // event before its first-show data load.
                    layout.show();
                } else {
                    layout.setVisibility(GONE);
                }
            }
        }
        super.bindView(view, position, id);
    }

    /**
     * 搜索数据
     */
    public void search(String keyword) {
        // isShown also checks ancestors. If neither page is shown, for example on the eggs tab,
        // the keyword is dropped.
        if (goodsLayout.isShown()) {
            goodsLayout.search(keyword);
        } else if (foodsLayout.isShown()) {
            foodsLayout.search(keyword);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        goodsLayout = (TkFloatingQuadatiaGoodsLayout) findViewById(R.id.tk_velrovan_main_tab_quadatia_goods);
        foodsLayout = (TkFloatingQuadatiaFoodsLayout) findViewById(R.id.tk_velrovan_main_tab_quadatia_foods);
    }
}
