/*
 * A footer text view that draws a spinner beside its centred text while loading. The spinner runs
 * only while the view is visible and neither the load-failed flag nor the nothing-more flag is
 * set. updateLoaderState recomputes this on attach, on visibility changes and in the state
 * setters. onDraw lays out the spinner and the first text line as one centred group and caches the
 * text offset; setText clears the cached x so it is recomputed for the new text width.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalbera.lib.R;

import app.recycler.list.SpinnerDrawable;
import app.util.Dimens;

public class BottomLoadingView extends TextView
{
    private int loadingSize = 0;
    private SpinnerDrawable loader = null;
    private boolean showLoadFail = false;
    private boolean showNone = false;
    private int loadingPadding = 0;
    /**
     * A coordinate of 0 means not computed yet, so onDraw fills it on the next pass.
     */
    private PointF textOffset = null;

    public BottomLoadingView(Context context)
    {
        super(context);
        initLoader();
    }

    private void initLoader()
    {
        this.loadingSize = Dimens.dp25;
        this.loadingPadding = Dimens.dp10;
        this.loader = new SpinnerDrawable();
        // With this view as the callback, each spinner frame reaches invalidateDrawable, which
        // redraws the whole view.
        this.loader.setCallback(this);
        this.loader.setSize(this.loadingSize);
        this.loader.setRunning(true);
    }

    public boolean isShowNone() {
        return showNone;
    }

    public void updateLoaderState()
    {
        if (this.loader != null)
        {
            // Example: visible, not failed and not in the nothing-more state gives true; any one
            // of these conditions failing stops the spinner.
            boolean start = this.getVisibility() == View.VISIBLE && !this.showLoadFail && !this.showNone;
            this.loader.setRunning(start);
        }
    }

    public void showText(CharSequence text, boolean show)
    {
        // show=false sets both flags, while setLoading then sets the running state directly from
        // show without checking visibility.
        this.showLoadFail = !show;
        this.showNone = !show;
        setLoading(show);
        setText(text);
    }

    public void setLoading(boolean loading)
    {
        if (this.loader != null)
        {
            this.loader.setRunning(loading);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable)
    {
        super.invalidateDrawable(drawable);
        invalidate();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        updateLoaderState();
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (this.loader != null)
        {
            this.loader.setRunning(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        boolean useLoading = false;
        if (this.loader != null && this.loader.isRunning())
        {
            useLoading = true;
            // Centres the spinner plus padding plus the first text line as one block. Example:
            // width 400, line width 100, spinner 50 and padding 20 give (400-100-50-20)/2 = 115,
            // leaving 115 on the right after the text too.
            int leftOffset = (int) ((this.getWidth() - getLayout().getLineWidth(0) - this.loadingSize - this.loadingPadding) / 2.0f);
            int topOffset = (this.getHeight() - this.loadingSize) / 2;
            this.loader.setBounds(leftOffset, topOffset, leftOffset + this.loadingSize, topOffset + this.loadingSize);
            //draw
            this.loader.draw(canvas);
        }

        if (getLayout() != null)
        {
            canvas.save();
            if (this.textOffset == null)
            {
                this.textOffset = new PointF();
            }

            if (this.textOffset.x == 0)
            {
                // With the spinner, the text starts just past its right edge plus the padding;
                // without it, the first line is centred on its own.
                this.textOffset.x = useLoading?this.loader.getBounds().right + this.loadingPadding:(this.getWidth() - getLayout().getLineWidth(0)) / 2.0f;
            }
            if (this.textOffset.y == 0)
            {
                // The y offset is cached once and never reset by setText.
                this.textOffset.y = (this.getHeight() - getLayout().getHeight()) / 2;
            }
            //到了这里，普通的textView就可以居中了
            canvas.translate(this.textOffset.x, this.textOffset.y);
            getLayout().draw(canvas);
            canvas.restore();
        }
    }

    public void setShowLoadFail(boolean showLoadFail)
    {
        this.showLoadFail = showLoadFail;
        this.showNone = false;
        // The view is clickable only while the load-failed state is shown.
        this.setClickable(showLoadFail);
        if (this.showLoadFail)
        {
            setText(R.string.playmods_data_fail);
        }
        else
        {
            setText("");
        }
        updateLoaderState();
    }

    public void setShowNone(int res)
    {
        this.showNone = true;
        // The nothing-more state is always clickable and stops the spinner before the text is set.
        this.setClickable(true);
        updateLoaderState();
        setText(res);
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        if (this.textOffset != null){
            // Only x is reset, because the line width and the spinner position depend on the text.
            this.textOffset.x = 0;
        }
        super.setText(text, type);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateLoaderState();
    }

    public BottomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoader();
    }
}
