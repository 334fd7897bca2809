/*
 * Draws a star-rating breakdown: five right-aligned rows of 5, 4, 3, 2 and 1 star icons, each
 * beside a rounded background bar and, once a CommentStarBean with a non-zero total is set, a
 * filled bar sized to that row's share of all ratings. onLayout sets the bars' left edge and right
 * limit from the view width, and onDraw reads them. setCommentStarBean stores the counts and asks
 * for a redraw. One barRect is reused for all ten bars, so onDraw moves it down row by row and
 * resets its right edge at the end.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalbera.android.R;
import com.dalbera.android.bean.game.comment.CommentStarBean;

import app.util.Dimens;

public class GameCommentStarView
extends ImageView {
    private static final String TAG = GameCommentStarView.class.getSimpleName();
    private Paint barPaint;
    private int barGap = 0;
    private int barHeight = 0;
    /**
     * Shared by every bar. Its height comes from top 0 and bottom barHeight, and only its vertical
     * position and right edge change while drawing.
     */
    private RectF barRect;
    private int barTop = 0;
    private Paint bgPaint;
    private CommentStarBean commentStarBean;
    private int cornerRadius = 0;
    private float maxWidth = 0.0f;
    private int rightMargin = 0;
    private int rowGap = 0;
    private int startX = 0;
    private Drawable starDrawable;
    private int starSpacing = 0;
    private int starWidth = 0;
    private int leftPadding = 0;
    private int topOffset = 0;

    {
        this.barRect = new RectF();
        this.maxWidth = 5.0f;
        this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barGap = 5;
        this.barHeight = 5;
        this.starDrawable = this.getResources().getDrawable(R.drawable.icon_star_big);
    }

    public GameCommentStarView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.topOffset = Dimens.dp18;
        this.starWidth = Dimens.dp9;
        this.starSpacing = Dimens.dp3;
        this.rowGap = Dimens.dp6;
        // Width of a full five-star row. With 9dp stars and 3dp spacing this is 45dp + 12dp =
        // 57dp, the x where every row ends.
        this.startX = this.starWidth * 5 + this.starSpacing * 4;
        this.leftPadding = Dimens.dp8;
        this.rightMargin = Dimens.dp14;
        this.cornerRadius = Dimens.dp2;
        // Star rows start at 18dp and bars at 20dp, both with a 15dp pitch (9dp star plus 6dp gap,
        // 5dp bar plus 10dp gap). Each star row's centre (22.5dp, 37.5dp, ...) therefore matches
        // its bar's centre.
        this.barTop = Dimens.dp20;
        this.barHeight = Dimens.dp5;
        this.barGap = Dimens.dp10;
        RectF rectF = this.barRect;
        // Only the bottom is set here. With top still 0 the rect is barHeight tall, and offsetTo
        // later keeps that height when it moves the top to barTop.
        rectF.bottom = this.barHeight;
        this.bgPaint.setColor(-461063);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int starTop = this.topOffset;
        int starBottom = starTop + this.starWidth;
        // Rows of 5, 4, 3, 2 and 1 stars, drawn right to left from startX
        for (int rowStars = 5; rowStars > 0; --rowStars) {
            // The first star of each row sits flush against startX, and each next one steps left
            // by starWidth + starSpacing, so shorter rows stay right-aligned.
            int starLeft = this.startX - this.starWidth;
            int starRight = starLeft + this.starWidth;
            for (int index = 0; index < rowStars; ++index) {
                this.starDrawable.setBounds(starLeft, starTop, starRight, starBottom);
                this.starDrawable.draw(canvas);
                starLeft = starLeft - this.starWidth - this.starSpacing;
                starRight = starLeft + this.starWidth;
            }
            starTop = starBottom + this.rowGap;
            starBottom = starTop + this.starWidth;
        }
        RectF rectF = this.barRect;
        // Moves the rect back to the first row, since the previous draw left it several pitches
        // lower.
        rectF.offsetTo(rectF.left, this.barTop);
        for (int bar = 5; bar > 0; --bar) {
            canvas.drawRoundRect(this.barRect, this.cornerRadius, this.cornerRadius, this.bgPaint);
            this.barRect.offset(0.0f, this.barGap + this.barHeight);
        }
        CommentStarBean bean = this.commentStarBean;
        if (bean != null) {
            int total = bean.star5 + bean.star4 + bean.star3 + bean.star2 + bean.star1;
            // With no ratings each share would divide by zero, so only stars and background bars
            // are drawn.
            if (total == 0) {
                return;
            }
            rectF = this.barRect;
            rectF.offsetTo(rectF.left, this.barTop);
            this.barPaint.setColor(-11320586);
            float left = rectF.left;
            // The fill covers count / total of the span from left to maxWidth. With left 100px,
            // maxWidth 300px, star5 = 3 and total 4, the right edge is 100 + 200 × 3 / 4 = 250px;
            // the float span keeps the division from truncating.
            rectF.right = left + (this.maxWidth - left) * this.commentStarBean.star5 / total;
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.barPaint);
            this.barRect.offset(0.0f, this.barGap + this.barHeight);
            this.barPaint.setColor(-9210890);
            left = rectF.left;
            rectF.right = left + (this.maxWidth - left) * this.commentStarBean.star4 / total;
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.barPaint);
            this.barRect.offset(0.0f, this.barGap + this.barHeight);
            this.barPaint.setColor(-8952073);
            left = rectF.left;
            rectF.right = left + (this.maxWidth - left) * this.commentStarBean.star3 / total;
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.barPaint);
            this.barRect.offset(0.0f, this.barGap + this.barHeight);
            this.barPaint.setColor(-2368514);
            left = rectF.left;
            rectF.right = left + (this.maxWidth - left) * this.commentStarBean.star2 / total;
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.barPaint);
            this.barRect.offset(0.0f, this.barGap + this.barHeight);
            this.barPaint.setColor(-2109697);
            left = rectF.left;
            rectF.right = left + (this.maxWidth - left) * this.commentStarBean.star1 / total;
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.barPaint);
            this.barRect.offset(0.0f, this.barGap + this.barHeight);
        }
        rectF = this.barRect;
        // Restores the full width so the next frame's background bars are not drawn at the last
        // fill's length.
        rectF.right = this.maxWidth;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF rectF = this.barRect;
        // Bars start leftPadding to the right of the star rows, for example 57dp + 8dp = 65dp.
        rectF.left = this.startX + this.leftPadding;
        this.maxWidth = this.getWidth() - this.rightMargin;
        rectF = this.barRect;
        rectF.right = this.maxWidth;
    }

    public void setCommentStarBean(CommentStarBean commentStarBean) {
        this.commentStarBean = commentStarBean;
        this.invalidate();
    }
}
