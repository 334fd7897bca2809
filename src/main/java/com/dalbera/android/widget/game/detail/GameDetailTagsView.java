/*
 * Fills a tag grid with one inflated TextView per game tag. Each view gets a TagClickListener that
 * holds the tag's child index and its data.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbera.android.R;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

import app.util.ViewUtils;

import java.util.List;

/**
 * 说明 : 游戏详情的标签部分
 */
public class GameDetailTagsView extends CustomTagsGridView<GameTagInfo> {

    public GameDetailTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag inherited from CustomTagsGridView, switched off for this grid.
        hasLeftPadding = false;
    }

    public void addTags(List<GameTagInfo> tagsData, OnItemClickListener<GameTagInfo> itemClickListener) {
        for (GameTagInfo item : tagsData) {
            // Inflates each item against the unwrapped context from ViewUtils.
            TextView textView = ViewUtils.inflateView(ViewUtils.unwrapContext(getContext()), R.layout.fragment_game_detail_info_tags_item);
            // The index is taken before addView, so it continues after any existing children; with
            // 3 views already present, the first new tag gets 3.
            int position = getChildCount();
            textView.setOnClickListener(new TagClickListener(this, itemClickListener, position, item));
            textView.setText(item.name);

            addView(textView);
        }
    }
}
