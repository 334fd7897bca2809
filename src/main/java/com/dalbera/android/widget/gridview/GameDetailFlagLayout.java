/*
 * Shows game flags in a tag grid. Each GameFlagBean becomes an inflated TextView with the bean's
 * name as text and, on its left, the drawable whose id is the bean's tag, added in list order.
 */
package com.dalbera.android.widget.gridview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbera.android.R;
import com.dalbera.lib.bean.game.GameFlagBean;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

import app.util.ViewUtils;

import java.util.List;

public class GameDetailFlagLayout extends CustomTagsGridView<GameFlagBean> {

    public GameDetailFlagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasTopPadding = false;
        setLeftPadding(0);
    }

    /**
     * Only appends, so existing children stay and each call adds one view per bean after them; a
     * null list throws on size().
     */
    public void setGameFlagBeanList(List<GameFlagBean> list) {
        for (int i =0;i<list.size();i++) {
            GameFlagBean bean = list.get(i);

            TextView textView = ViewUtils.inflateView(getContext(),R.layout.fragment_game_detail_info_flag_item);
            textView.setText(bean.name);
            // bean.tag is used as a drawable resource id, so an id that does not resolve makes
            // getDrawable throw Resources.NotFoundException.
            Drawable drawable = getResources().getDrawable(bean.tag);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            addView(textView);
        }
    }

}
