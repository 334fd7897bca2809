/*
 * A tag grid of GameCategoryNewItemBean items; its constructor clears the inherited hasLeftPadding
 * and hasTopPadding flags and leaves everything else to CustomTagsGridView.
 */
package com.dalbera.android.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

public class GameCategoryHotCategoryLayout extends CustomTagsGridView<GameCategoryNewItemBean> {

    public GameCategoryHotCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasLeftPadding = false;
        hasTopPadding = false;
    }

}
