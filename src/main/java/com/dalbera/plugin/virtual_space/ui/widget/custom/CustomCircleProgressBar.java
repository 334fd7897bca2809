/*
 * Draws a circular progress ring with a percentage label at its center. A full background circle
 * is drawn first, then a clockwise arc from the top that sweeps progress percent of 360 degrees,
 * then the label. The three color fields are copied into the paints on every draw, so the setters
 * only store a value and invalidate. Progress is an integer percent, set directly or derived from
 * an amount and a total.
 */
package com.dalbera.plugin.virtual_space.ui.widget.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomCircleProgressBar extends View {

    /**
     * Percent, not clamped: values above 100 draw a full ring and print the raw number.
     */
    private int progress = 0;
    private int backgroundColor = Color.GRAY;
    private int progressColor = Color.BLUE;
    private int textColor = Color.BLACK;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;

    public CustomCircleProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 3dp, converted with the system display density.
        backgroundPaint.setStrokeWidth(dpToPx(3));

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dpToPx(3));

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(spToPx(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // 重写 onDraw 方法
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        backgroundPaint.setColor(backgroundColor);
        progressPaint.setColor(progressColor);
        textPaint.setColor(textColor);

        // 获取视图宽度和高度
        int width = getWidth();
        int height = getHeight();

        // 计算中心点
        int centerX = width / 2;
        int centerY = height / 2;

        // 定义圆形的半径
        int radius = Math.min(width, height) / 2 - 20;

        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 计算进度的角度
        float sweepAngle = progress / 100.0f * 360.0f;

        // 绘制进度圆
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // -90 starts the arc at 12 o'clock and a positive sweep runs clockwise; progress 25 sweeps
        // 90 degrees.
        canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);

        // 获取进度百分比文本
        String progressText = progress + "%";

        // 计算文本的边界框
        Rect textBounds = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

        // 在中心绘制进度百分比文本
        canvas.drawText(progressText, centerX, centerY - (textBounds.top + textBounds.bottom) / 2, textPaint);
    }

    // 修改背景色
    @Override
    public void setBackgroundColor(int color) {
        // Only the ring's background color changes; View's own background is left alone because
        // super is not called.
        this.backgroundColor = color;
        invalidate();
    }

    // 修改进度
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    // 修改进度颜色
    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    // 修改文本颜色
    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    // 提供dp到px的转换方法
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 2.5 gives 7.5, which
        // becomes 8.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    // 提供sp到px的转换方法
    public static int spToPx(float sp) {
        return (int)(sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void updateProgress(long progress, long max) {
        // Integer percent: 50 of 200 gives 25; max must be nonzero.
        this.progress = (int) (progress * 100 / max);
        invalidate();
    }
}
