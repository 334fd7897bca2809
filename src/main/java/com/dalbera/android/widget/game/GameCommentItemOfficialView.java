/*
 * Comment text for an official reply. It draws an official icon at the start of the first line, a
 * small grey reply time at the bottom end, and optionally a row of image thumbnails. The
 * constructor widens the padding to reserve space for the icon and the time. onMeasure adds height
 * for the image row when a list is set, onLayout positions the icon, and onDraw paints the icon,
 * the time and the thumbnails. setImageList starts one load per URL; each result fills its slot in
 * a shared array and triggers a redraw, and empty slots draw a placeholder. setReplyTime must be
 * called before the first draw, because onDraw measures and draws that string.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.android.widget.text.ClickSpanTextView;

import app.drawable.target.CallbackTarget;
import app.util.Dimens;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.ViewUtils;

import java.util.List;

public class GameCommentItemOfficialView extends ClickSpanTextView {

    private Drawable officialIcon;

    /**
     * Gap between the icon and the text; it is also reused as bottomGap between the text and the
     * reply time.
     */
    private int iconGap = Dimens.dp3;

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int bottomGap;

    private float textX;

    private float textY;

    private String replyTime;

    private int imageStart = 0;

    private int imageBottomMargin = 0;

    private int imageBottomOffset = 0;

    private int imageSpacing = 0;

    private int imageSize = 0;

    private List<String> imageUrls;

    private Drawable[] imageDrawables;

    private Drawable placeholder;

    private boolean isRtl;

    public GameCommentItemOfficialView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        officialIcon = getResources().getDrawable(R.drawable.icon_comment_official);

        textPaint.setTextSize(Dimens.dp10);
        textPaint.setColor(getResources().getColor(R.color.color_text_dlg_gray));

        bottomGap = iconGap;

        // room for the official icon at the start and the reply time below the text
        setPaddingRelative(getPaddingStart() + officialIcon.getIntrinsicWidth() + iconGap, getPaddingTop(),
                getPaddingEnd(), (int) (getPaddingBottom() + textPaint.getTextSize() + bottomGap));

        // Image-row geometry: start inset, extra height added below the text, distance from the
        // view's bottom to the thumbnails' bottom edge, and spacing between thumbnails.
        imageStart = Dimens.dp27;
        imageBottomMargin = Dimens.dp9;
        imageBottomOffset = Dimens.dp29 ;
        imageSpacing = Dimens.dp8;
        // Colour drawable painted in any slot whose image has not arrived yet.
        placeholder = getResources().getDrawable(R.color.color_bg);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        officialIcon.draw(canvas);

        // Right-aligns the time against the end padding: width 300, end padding 10 and a 50 px
        // wide time give x 240.
        textX = getWidth() - getPaddingEnd() - textPaint.measureText(replyTime);
        // Starts at the top of the reserved bottom strip plus the gap; subtracting the negative
        // ascent drops the baseline so the glyph tops begin there.
        textY = getHeight() - getPaddingBottom() + bottomGap - textPaint.ascent();
        canvas.drawText(replyTime,
                textX,
                textY,
                textPaint);

        // Cells are drawn only when both the URL list and the drawable array exist, one cell per
        // array slot.
        if (imageUrls != null
                && !imageUrls.isEmpty()) {
            if (imageDrawables != null) {
                for (int i = 0; i < imageDrawables.length; i++) {
                    // Cell i starts at imageStart + i * (spacing + size): with start 27, spacing 8
                    // and size 80, the cells sit at 27, 115 and 203.
                    int left = imageStart + imageSpacing * i + imageSize * i;
                    // All cells share one row, whose bottom edge lies imageBottomOffset above the
                    // view's bottom.
                    int top = getHeight() - imageBottomOffset - imageSize;
                    int right = left + imageSize;
                    int bottom = top + imageSize;
                    Drawable drawable = imageDrawables[i];
                    if (drawable == null) {
                        // A null slot means that slot's load has not delivered a result.
                        drawable = placeholder;
                    }
                    drawable.setBounds(left, top, right, bottom);
                    drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = officialIcon.getBounds();
        if (isRtl) {
            rect.left = getWidth() - getPaddingStart() - officialIcon.getIntrinsicWidth();
        } else {
            // In LTR the icon sits inside the padding the constructor added, ending iconGap before
            // the text starts.
            rect.left = getPaddingStart() - officialIcon.getIntrinsicWidth() - iconGap;
        }
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // Centres the icon on the first text line's height (fm.bottom - fm.top), then nudges it 2
        // px down.
        rect.top = (int) (getPaddingTop() + (fm.bottom - fm.top - officialIcon.getIntrinsicHeight()) / 2) + 2;
        rect.right = rect.left + officialIcon.getIntrinsicWidth();
        rect.bottom = rect.top + officialIcon.getIntrinsicHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageUrls != null
                && !imageUrls.isEmpty()) {
            // three images per row below the text
            imageSize = (getMeasuredWidth() - imageStart * 2 - imageSpacing * 2) / 3;
            // Only one row of thumbnail height is added to the measured height.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + imageSize + imageBottomMargin);
        }
    }

    /**
     * Does not invalidate, so the new time shows on the next draw.
     */
    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setImageList(List<String> urls) {
        imageUrls = urls;
        // A null list only clears imageUrls; onDraw then skips the thumbnails because it checks
        // imageUrls first.
        if (imageUrls != null) {
            // Each call makes a new array, so callbacks still holding an older array fail the
            // identity check in onResult.
            imageDrawables = new Drawable[imageUrls.size()];
            Drawable[] drawables = imageDrawables;
            for (int i = 0; i < imageUrls.size(); i++) {
                String url = imageUrls.get(i);
                // The loop index is copied into an effectively final local so the callback can
                // write its own slot.
                int finalI = i;
                new ImageLoader.ImageRequestBuilder()
                        .context(ViewUtils.unwrapContext(getContext()))
                        .model(url)
                        .placeholder(R.color.color_line)
                        .target(new CallbackTarget() {
                            @Override
                            public void onResult(int id, String tag, Drawable result) {
                                // Array check drops results that belong to a list no longer
                                // shown.
                                if (drawables == imageDrawables && FileUtils.equalsSafe(tag , url)) {
                                    // The slot comes from the captured loop index, not from the id
                                    // passed to the callback.
                                    drawables[finalI] = result;
                                    invalidate();
                                }
                            }
                        }.setTag(url).setId(i))
                        .load();
            }
        }
    }
}
