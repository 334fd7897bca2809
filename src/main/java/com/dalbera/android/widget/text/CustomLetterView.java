/*
 * Draws the letters top to bottom from the top padding, one row per text size plus line spacing,
 * and maps touches back to a row index. That index becomes the selection and is reported to the
 * listener. onDraw moves drawY through three passes: the letters before the selection, the
 * selected letter on its circle, then the rest. drawY therefore ends at the bottom of the last
 * row, and onTouchEvent uses that value as the lower edge of the letter area. setCharSelect
 * selects a letter from outside by a match that ignores case.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalbera.android.R;

import app.support2.InstalledPackageCache;

/**
 * Vertical letter index bar built from InstalledPackageCache.LETTERS. The selected letter is drawn
 * white on a filled circle.
 */
public class CustomLetterView extends View {

    /**
     * Shared by every draw pass; each pass sets its own colour before drawing.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 文字行高
     */
    private float lineHeight = 0;

    private int normalColor = 0;
    private int selectedTextColor = 0;
    private int textColor = 0;
    private float lineSpacing = 0;
    /**
     * Running row position, reset to the top padding in each onDraw and advanced one row per
     * letter. After a draw it marks the bottom of the list, which onTouchEvent reads.
     */
    private float drawY = 0;

    /**
     * 当前选中项
     */
    private int selectedIndex = 0;

    private OnLetterChangeListener letterListener;


    public CustomLetterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalColor = getResources().getColor(R.color.color_text_gray_light);
        selectedTextColor = getResources().getColor(R.color.color_common_white);
        textColor = getResources().getColor(R.color.color_text);
        float textSize = getResources().getDimension(R.dimen.common_text_12);
        lineSpacing = getResources().getDimension(R.dimen.common_line_large);
        paint.setTextSize(textSize);
        lineHeight = paint.getTextSize() + lineSpacing;
    }

    /**
     * Draws letters from index from up to, but not including, end, each centred horizontally,
     * advancing drawY one row per letter. The baseline is drawY minus ascent plus descent, since
     * ascent is negative.
     */
    private void drawLetters(Canvas canvas, int from, int end) {
        paint.setColor(normalColor);
        for (int i = from; i < end; i++) {
            String letter = InstalledPackageCache.LETTERS.get(i);
            float pointX = (getWidth() - paint.measureText(letter)) / 2;
            canvas.drawText(letter, pointX, (drawY - paint.ascent()) + paint.descent(), paint);
            drawY += lineHeight;
        }
    }

    /**
     * Paints a filled circle of radius half the view width on the selected row, then the selected
     * letter over it in the selected colour. The circle reads the field while the letter reads the
     * parameter; onDraw passes the field, so both agree.
     */
    private void drawSelectedLetter(Canvas canvas, int selectedIndex) {
        {
            paint.setColor(textColor);
            int radiusX = getWidth() / 2;
            // Circle centre from the row index: with width 40, padding 10, index 2, lineHeight 16,
            // text size 12 and descent 4, the centre is (20, 10 + 32 + 12 - 3) = (20, 51).
            canvas.drawCircle(radiusX, getPaddingTop() + this.selectedIndex * lineHeight + paint.getTextSize() - paint.descent() * 3 / 4, radiusX, paint);
        }
        {
            paint.setColor(selectedTextColor);
            String selectedChar = InstalledPackageCache.LETTERS.get(selectedIndex);
            float pointX = (getWidth() - paint.measureText(selectedChar)) / 2;
            canvas.drawText(selectedChar, pointX, (drawY - paint.ascent()) + paint.descent(), paint);
            drawY += (paint.getTextSize() + lineSpacing);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.save();
            // drawY must be reset first, because both helpers add to it instead of computing
            // absolute positions.
            drawY = getPaddingTop();
            //先绘制前选中项前所有项
            drawLetters(canvas, 0, selectedIndex);
            //绘制选中项
            drawSelectedLetter(canvas, this.selectedIndex);
            //绘制选中项所有后面项
            drawLetters(canvas, this.selectedIndex + 1, InstalledPackageCache.LETTERS.size());
            canvas.restore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float moveX = event.getX();
            float moveY = event.getY();
            // Touches below the last drawn row go back to the parent and to View's default
            // handling.
            if (moveY > drawY) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
            }
            // Row index from the touch height, clamped at 0 for touches in the top padding: with
            // padding 10, row height 16 and y 45, (45-10)/16 gives 2.
            int touchedIndex = Math.max(0, (int) ((moveY - getPaddingTop()) / (paint.getTextSize() + lineSpacing)));
            // The selection is updated on every event, including UP and CANCEL.
            selectedIndex = touchedIndex;
            // Any exception from the letter lookup or the listener is swallowed, so the touch is
            // still processed.
            try {
                if (letterListener != null) {
                    letterListener.onLetterChanged(InstalledPackageCache.LETTERS.get(touchedIndex));
                }
            } catch (Exception e) {

            }
            // While the finger is down or moving, the parent is asked not to intercept, so a
            // scrolling parent cannot take over the drag; UP and CANCEL release it and return
            // false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    //选中项
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
            }
            return true;
        } catch (Exception ex) {
        }
        return true;
    }

    /**
     * Selects the first letter equal to data ignoring case and redraws. If none matches, or data
     * is null, the selection stays as it was.
     */
    public void setCharSelect(String data) {
        int size = InstalledPackageCache.LETTERS.size();
        for (int i = 0; i < size; i++) {
            String letter = InstalledPackageCache.LETTERS.get(i);
            //忽略大小写
            boolean matches = letter.equalsIgnoreCase(data);
            if (matches) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.letterListener = listener;
    }

    /**
     * Called with the letter under every handled touch, repeatedly during a drag, even when the
     * letter has not changed.
     */
    public interface OnLetterChangeListener {
        public void onLetterChanged(String data);
    }
}
