/*
 * Wraps a horizontal download button. While its download is paused or failed, it draws an extra
 * drawable in a square at its right end, and a tap on that square cancels the download. onLayout
 * centres the drawable in the square, onDraw decides whether it shows, and onTouchEvent uses that
 * decision to claim the gesture. When a download finishes, onDone rebinds the button to its bean
 * on a later pass and tells the listener.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalbera.android.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.app.LibApplication;

import app.base.DownloadApplication;
import app.misc.OpenInSpaceConfig;

public class GameDetailDownBtn
extends GameDownloadHorizontalIBtn {
    private Rect iconBounds = new Rect();
    private GameDetailDownBtn.ActionListener listener;
    private Drawable overlayDrawable;
    private boolean showOverlay;
    /**
     * True from an ACTION_DOWN inside the square until the gesture ends with UP or CANCEL.
     */
    private boolean touchDown;

    public GameDetailDownBtn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GameDetailDownBtn);
        // Index 0 is the first attribute of the GameDetailDownBtn styleable. Without it no overlay
        // is drawn and all touches go to the superclass.
        this.overlayDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        this.resumable = true;
    }

    @Override
    public void onDone() {
        // Deferred with zero delay rather than run inline. The bean is read again when the task
        // runs, and the work is skipped if it is null by then.
        LibApplication.instance.postDelayed(new Runnable(){

            @Override
            public void run() {
                if (GameDetailDownBtn.this.downloadBean == null) {
                    return;
                }
                DownloadFileBean downloadFileBean = GameDetailDownBtn.this.downloadBean;
                GameDetailDownBtn.this.setDownloadIde(downloadFileBean);
                if (GameDetailDownBtn.this.listener != null) {
                    GameDetailDownBtn.this.listener.onDownloadBound();
                }
            }
        }, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.resumable) {
            this.showOverlay = false;
            int status = this.downloadBean.status;
            if (DownloadFileBean.TYPE_DOWN_PAUSE == status || DownloadFileBean.TYPE_DOWN_FAIL == status) {
                this.showOverlay = true;
                Drawable drawable = this.overlayDrawable;
                if (drawable != null) {
                    drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.overlayDrawable != null) {
            // The square's side equals the view height. For a 300 × 60px button it spans x
            // 240–300, and a 24 × 24 drawable is placed at left 240 + 30 - 12 = 258, top 30 - 12 =
            // 18.
            this.iconBounds.left = this.getWidth() - this.getHeight();
            this.iconBounds.top = 0;
            this.iconBounds.right = this.getWidth();
            this.iconBounds.bottom = this.getHeight();
            int intrinsicWidth = this.overlayDrawable.getIntrinsicWidth();
            int intrinsicHeight = this.overlayDrawable.getIntrinsicHeight();
            int drawableLeft = this.iconBounds.left + this.iconBounds.width() / 2 - intrinsicWidth / 2;
            int drawableTop = this.iconBounds.top + this.iconBounds.height() / 2 - intrinsicHeight / 2;
            this.overlayDrawable.setBounds(drawableLeft, drawableTop, intrinsicWidth + drawableLeft, intrinsicHeight + drawableTop);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.overlayDrawable != null) {
            int action = motionEvent.getAction();
            int x = (int)motionEvent.getX();
            int y = (int)motionEvent.getY();
            // touchDown is assigned only for an ACTION_DOWN while the overlay shows. A down
            // outside the square sets it false and falls through to normal handling.
            if (this.showOverlay && action == MotionEvent.ACTION_DOWN && (this.touchDown = this.iconBounds.contains(x, y))) {
                return true;
            }
            if (this.touchDown) {
                if (MotionEvent.ACTION_UP == action) {
                    // Cancels only if the finger lifts inside the square. gameId is parsed as an
                    // int, so it must hold a decimal integer.
                    if (this.iconBounds.contains(x, y) && this.downloadBean != null) {
                        DownloadApplication.cancelDownload(this.downloadBean.url);
                        OpenInSpaceConfig.getInstance().clearOpenInSpace(Integer.parseInt(this.downloadBean.gameId));
                        GameDetailDownBtn.ActionListener actionListener = this.listener;
                        if (actionListener != null) {
                            actionListener.onActionClicked();
                        }
                    }
                    this.touchDown = false;
                } else if (MotionEvent.ACTION_CANCEL == action) {
                    this.touchDown = false;
                }
                // Every event of a claimed gesture is consumed here, so the superclass does not
                // see it.
                return true;
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setListener(GameDetailDownBtn.ActionListener actionListener) {
        this.listener = actionListener;
    }

    /**
     * onActionClicked follows a cancel tap, and onDownloadBound follows the deferred rebind after
     * onDone.
     */
    public static interface ActionListener {
        public void onActionClicked();

        public void onDownloadBound();
    }

}
