/*
 * Shows a game introduction as a text view that folds to a set number of lines and paints its own
 * expand or collapse label and arrow, centred at the bottom. onMeasure adds one line of height to
 * make room for that control, and onDraw paints it there. A click goes through MoreClickListener
 * to toggleExpanded, which flips the selected state and the line limit. The overridden setMaxLines
 * remembers the last finite limit as the folded size, so a finite limit has to be set before
 * toggling means anything.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.dalbera.android.R;

import app.ui.linktouch.LinkTouchMovement;
import app.util.Dimens;

/**
 * 说明 : 游戏详情简介view
 */
public class GameDetailMoreView extends AppCompatTextView {

    // 最大行数（默认收起）
    private int collapsedMaxLines;

    // 绘图框
    private Rect lineBounds = new Rect();

    // 展开文本
    private String expandText = getResources().getString(R.string.playmods_text_game_detail_introduced_expand_more);

    // 收起文本
    private String collapseText = getResources().getString(R.string.playmods_text_game_detail_introduced_collapse_more);

    /**
     * Holds the add argument of the last setLineSpacing call; the multiplier is not kept.
     */
    public float lineSpacing;

    /**
     * 收起箭头图标
     */
    public Drawable collapseArrow = getResources().getDrawable(R.drawable.icon_arrow_blue_collapse);

    /**
     * 展开箭头图标
     */
    public Drawable expandArrow = getResources().getDrawable(R.drawable.icon_arrow_blue_expand);

    /**
     * Padding
     */
    public int arrowPadding = Dimens.dp4;

    /**
     * Paint for the toggle label only (blue, fake bold, 12 text size), separate from the view's
     * own text paint.
     */
    public Paint textPaint;

    /**
     * Cached once in the constructor; ascent is negative, so baseline plus ascent is the top of
     * the label.
     */
    public float textAscent;

    public float textDescent;

    /**
     * White paint used to cover the text under the folded lines so the label sits on a clean band.
     */
    public Paint maskPaint;

    /**
     * Only an attrs constructor exists, so the view is built by layout inflation.
     */
    public GameDetailMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // A click anywhere on the view toggles it, but onTouchEvent decides whether a click can
        // fire at all.
        setOnClickListener(new MoreClickListener(this));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.color_blue));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_12));
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();

        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint.setColor(getResources().getColor(R.color.color_common_white));
    }

    /**
     * 切换展开和收起
     */
    public void toggleExpanded() {
        // The selected flag doubles as the expanded flag, and Integer.MAX_VALUE is the expanded
        // limit that setMaxLines refuses to store as the folded size.
        if (!isSelected()) {
            // 展开
            setSelected(true);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            // 收起
            setSelected(false);
            // Restores the folded limit saved by the last finite setMaxLines call.
            setMaxLines(collapsedMaxLines);
        }
    }

    /**
     * 绘制View
     *
     * @param canvas 绘制画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getLayout() is null before the first layout pass, so nothing extra is drawn then.
        Layout layout = getLayout();

        // The control appears only when the text has more lines than the folded limit, for example
        // 5 lines against a limit of 3.
        if (layout != null && layout.getLineCount() > collapsedMaxLines) {
            int width = getWidth();
            int height = getHeight();
            float drawWidth = width;

            //计算绘制图标的坐标
            float left = (drawWidth - textPaint.measureText(expandText) - collapseArrow.getIntrinsicWidth() - arrowPadding) / 2;
            float bottom = height;
            // Places the descent at the view's bottom edge, inside the extra line height added in
            // onMeasure.
            float baseLine = bottom - textDescent;

            String text;
            Drawable arrow;

            //根据最大行数，判定当前按钮是收起还是展开
            if (TextViewCompat.getMaxLines(this) == collapsedMaxLines) {
                text = expandText;
                arrow = expandArrow;
            } else {
                text = collapseText;
                arrow = collapseArrow;
            }

            //绘制文本
            if (collapsedMaxLines == lastMaxLines) {
                canvas.drawRect(0, layout.getLineBottom(3), drawWidth, bottom, maskPaint);
            }
            // The label starts after the arrow and the padding, so the arrow sits to its left.
            canvas.drawText(text, collapseArrow.getIntrinsicWidth() + left + arrowPadding, baseLine, textPaint);

            int drawLeft = (int) left;
            // Centres the arrow on the label's height; baseline 100, ascent -12, descent 4 and
            // arrow 8 give 100 - 12 + (12 + 4 - 8) / 2 = 92, so the arrow spans 92 to 100 and the
            // label 88 to 104.
            int drawTop = (int) (baseLine + textAscent + (-textAscent + textDescent - arrow.getIntrinsicHeight()) / 2);

            // 绘制图标
            arrow.setBounds(drawLeft, drawTop, arrow.getIntrinsicWidth() + drawLeft, arrow.getIntrinsicHeight() + drawTop);
            arrow.draw(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();

        if (layout != null && layout.getLineCount() > collapsedMaxLines) {
            layout.getLineBounds(0, lineBounds);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + lineBounds.height());
        }

    }

    /**
     * 重写此函数是为了处理textView的点击事件
     *
     * @param event 触摸事件
     * @return 是否被消费
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Link spans get the touch first; if they take it, the method returns true and no
            // toggle click is started.
            if (getMovementMethod() instanceof LinkTouchMovement) {
                CharSequence charSequence = super.getText();
                if (charSequence instanceof Spannable) {
                    boolean handled = ((LinkTouchMovement) getMovementMethod()).onTouchEvent
                            (this, (Spannable) super.getText(), event);
                    if (handled) {
                        return handled;
                    }
                }
            }
            // Otherwise only text with more than 3 lines passes the event to super, which is where
            // the click that toggles comes from. With 3 or fewer lines this returns false. A null
            // layout throws here, and the catch below sends the event to super instead.
            return getLayout().getLineCount() > 3 && super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacing = add;
    }

    /**
     * 最后的最大行数
     */
    private int lastMaxLines;

    /**
     * Any finite value becomes the folded limit. Integer.MAX_VALUE only updates lastMaxLines,
     * which is what lets onDraw tell a folded view from an expanded one.
     */
    @Override
    public void setMaxLines(int maxlines) {
        if (maxlines != Integer.MAX_VALUE) {
            collapsedMaxLines = maxlines;
        }
        lastMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }
}
