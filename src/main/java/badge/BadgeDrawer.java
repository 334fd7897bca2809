package badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dalbera.lib.R;

import app.util.Dimens;

/**
 * Draws a count badge, a red pill with the number in white, at the top right of the centre of its
 * owner view; nothing is drawn while the count is 0. Subclasses keep count up to date and call
 * invalidate.
 */
public class BadgeDrawer {

    public final View owner;

    public int count;

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF badgeRect = new RectF();

    private float centerX;

    private float centerY;

    public BadgeDrawer(View owner) {
        this.owner = owner;
        badgePaint.setColor(owner.getResources().getColor(R.color.color_red));
        textPaint.setColor(owner.getResources().getColor(R.color.color_common_white));
        textPaint.setTextSize(Dimens.dp10);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Called when the owner goes away; subclasses stop listening here.
     */
    public void reset() {
    }

    public void invalidate() {
        owner.invalidate();
    }

    /**
     * The badge centre sits dp12 right of the owner's middle and dp12 below its top.
     */
    public void layout(int width, int height) {
        centerX = width / 2f + Dimens.dp12;
        centerY = Math.min(Dimens.dp12, height / 2f);
    }

    public void drawCount(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        String text = count > 99 ? "99+" : String.valueOf(count);
        float height = Dimens.dp16;
        float width = Math.max(height, textPaint.measureText(text) + Dimens.dp8);
        badgeRect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, badgePaint);
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, centerX, baseline, textPaint);
    }
}
