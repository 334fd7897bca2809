/*
 * LinearLayout that, once inflated, keeps references to its download and delete child buttons and
 * otherwise measures and lays out exactly as a LinearLayout does.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.android.R;

public class GameDownloadHorizontalItemLayout extends LinearLayout {

    private View downButton;
    private View deleteButton;

    public GameDownloadHorizontalItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The lookups happen here because the children declared in XML exist only once inflation
        // has finished.
        downButton = findViewById(R.id.layout_download_horizontal_item_down_btn);
        deleteButton = findViewById(R.id.layout_download_horizontal_item_del);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
