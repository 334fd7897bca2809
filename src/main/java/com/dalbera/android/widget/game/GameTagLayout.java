/*
 * Text view that paints a single row of tag chips from a list of GameTagInfo. setTagList replaces
 * the items and invalidates. On the first draw, each item is given an x, a baseline y and chip
 * bounds, chained left to right with tagSpacing between chips; later draws reuse the stored
 * positions. Drawing stops at the first chip whose right edge passes the end padding. One
 * background drawable is shared by all chips: the chip at selectedIndex takes the view's current
 * drawable state, and the others a neutral state.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.android.R;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.bean.game.GameTagInfo;

import app.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class GameTagLayout extends AppCompatTextView {

    public int tagSpacing = 0;

    public GameDetailBean gameDetail = null;

    public int tagPadding = 0;

    public Drawable tagBackground = null;

    public List<GameTagLayout.TagItem> tagItems = new ArrayList<>();

    /**
     * -1 means no chip is selected.
     */
    public int selectedIndex = -1;

    public class TagItem {

        public float x = 0;

        public float y = 0;

        public Rect bounds = new Rect();

        public GameTagInfo tagInfo = null;

        public Drawable icon = null;

        /**
         * New items from setTagList start false, so a new list is positioned on its next draw.
         */
        public boolean laidOut = false;
    }

    public GameTagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tagSpacing = getResources().getDimensionPixelOffset(R.dimen.common_line_large);
        tagPadding = getResources().getDimensionPixelOffset(R.dimen.common_line_5);
        tagBackground = getResources().getDrawable(R.drawable.drawable_selector_blue_tag);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The first chip's text starts after the start padding plus the chip's own inner padding.
        float x = tagPadding + getPaddingStart();
        for (int index = 0;index < tagItems.size();index++) {
            GameTagLayout.TagItem tagItem = tagItems.get(index);
            // each tag is positioned once, in a single row
            if (!tagItem.laidOut) {
                tagItem.x = x;
                // Baseline that centres the text vertically: height 40, ascent -12 and descent 3
                // give (40 + 12 - 3) / 2 = 24.5.
                tagItem.y = (getHeight() - getPaint().ascent() - getPaint().descent()) / 2;
                tagItem.laidOut = true;
                // Text at x 20 with padding 5 and width 40 gives bounds 15 to 65, full view
                // height.
                tagItem.bounds.set((int)(tagItem.x - tagPadding), 0, (int) (tagItem.x + getPaint().measureText(tagItem.tagInfo.name) + tagPadding), getHeight());
                // Continuing that example with spacing 8, the next x is 78, so the next chip's
                // left edge is 73.
                x = tagItem.bounds.right + tagSpacing + tagPadding;
            }
            // tags that no longer fit are not drawn
            if (tagItem.bounds.right > getWidth() - getPaddingEnd()) {
                return;
            }
            if (selectedIndex == index) {
                // The selected chip follows the view's own state, such as pressed, through the
                // selector background.
                tagBackground.setState(getDrawableState());
            } else {
                tagBackground.setState(ViewHelper.STATE_NONE_ALT);
            }
            tagBackground.setBounds(tagItem.bounds);
            tagBackground.draw(canvas);
            canvas.drawText(tagItem.tagInfo.name, tagItem.x, tagItem.y, getPaint());
        }
        canvas.restore();
    }

    public void setGameDetailBean(GameDetailBean bean) {
        gameDetail = bean;
    }

    public void setTagList(List<GameTagInfo> list) {
        tagItems.clear();
        // The list must be non-null; each new item starts unplaced, with laidOut false.
        for (GameTagInfo info : list) {
            GameTagLayout.TagItem tagItem = new TagItem();
            tagItem.x = 0;
            tagItem.y = 0;
            tagItem.tagInfo = info;
            tagItems.add(tagItem);
        }
        invalidate();
    }
}
