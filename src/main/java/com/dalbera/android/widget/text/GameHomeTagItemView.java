/*
 * Tag text view with a 31 by 25 dp compound drawable box, tinted through ViewHelper with argument
 * 1. setGameTagIcon loads its top drawable asynchronously from a model string.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.util.Dimens;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.ViewHelper;
import app.util.ViewUtils;
import app.drawable.target.CallbackTarget;

public class GameHomeTagItemView extends CompoundTextView {
    public GameHomeTagItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.dp31;
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.dp25;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        ViewHelper.refreshCompoundDrawableTint(this, 1);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onTagCleared() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Starts an ImageLoader request for host with the default placeholder and the unwrapped
     * context. The callback target carries host as its tag.
     */
    public void setGameTagIcon(String host) {
        new ImageLoader
                .ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(host)
                .placeholderDefault()
                .target(new CallbackTarget() {
                    @Override
                    public void onResult(int status, String tag, Drawable result) {
                        // Sets the result as the top compound drawable only when the reported tag
                        // equals host under FileUtils.equalsSafe; any other result is ignored.
                        if (FileUtils.equalsSafe(host, tag)) {
                            setCompoundDrawablesWithIntrinsicBounds(null, result, null, null);
                        }
                    }
                }.setTag(host))
                .load();
    }
}
