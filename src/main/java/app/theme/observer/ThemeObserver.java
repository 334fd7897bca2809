package app.theme.observer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.msg.listener.MessageActions;
import message.cache.MsgCacheManager;

/**
 * Draws the unread-message badge in the top right corner of a view: a red dot in dot mode, else
 * a red circle with the count. It follows MsgCacheManager's counts while the view is shown.
 */
public class ThemeObserver implements MessageActions {

    private final View view;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dotMode;
    private boolean registered;
    private int width;

    public ThemeObserver(View view) {
        this.view = view;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDotMode(boolean dotMode) {
        this.dotMode = dotMode;
    }

    /**
     * Stops following the counts; the next draw follows them again.
     */
    public void reset() {
        if (registered) {
            MsgCacheManager.getInstance().remove(this);
            registered = false;
        }
    }

    public void layout(int width, int height) {
        this.width = width;
    }

    public void drawCount(Canvas canvas) {
        if (!registered) {
            MsgCacheManager.getInstance().add(this);
            registered = true;
        }
        int count = MsgCacheManager.getInstance().getTotalCount();
        if (count <= 0) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        if (dotMode) {
            float radius = 4 * density;
            canvas.drawCircle(width - radius * 2, radius * 2, radius, badgePaint);
        } else {
            float radius = 8 * density;
            textPaint.setTextSize(10 * density);
            String text = count > 99 ? "99+" : String.valueOf(count);
            canvas.drawCircle(width - radius, radius, radius, badgePaint);
            canvas.drawText(text, width - radius, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public void updateAllCounts() {
        view.postInvalidate();
    }

    @Override
    public void updateOtherCount() {
        view.postInvalidate();
    }

    @Override
    public void updateSystemCount() {
        view.postInvalidate();
    }

    @Override
    public void updateCommentReplyCount() {
        view.postInvalidate();
    }

    @Override
    public void updatePraiseCount() {
        view.postInvalidate();
    }
}
