/*
 * A rounded game icon that layers extra drawables over its image: a flag picked from the game's
 * app type, plus top-left and bottom-right labels loaded by Glide. For each label, the code
 * resolves an id, cancels any earlier load, then either clears the drawable or fetches a url from
 * LibApplication. Every overlay gets its bounds in onLayout, which is why loads call
 * requestLayout.
 */
package com.dalbera.lib.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.widget.icon.RoundedImageView;

import app.util.Dimens;

public class GameIconView extends RoundedImageView {

    /**
     * One of the three preloaded flag drawables, or null; it is only drawn here, and its bounds
     * are set in onLayout.
     */
    private Drawable flagDrawable;
    private Drawable topLeftDrawable;
    private Drawable bottomRightDrawable;
    /**
     * Kept so that a newer load can clear the pending or finished one before starting.
     */
    private CustomTarget<Drawable> topLeftTarget;
    private CustomTarget<Drawable> bottomRightTarget;

    private Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable btFlagDrawable;
    private Drawable modFlagDrawable;
    private Drawable modFlagDrawable2;
    /**
     * Left and top stay 0; onLayout sets right and bottom to the view size for the ripple
     * background.
     */
    private RectF bounds = new RectF();

    public GameIconView(Context context) {
        super(context);
        initResources();
    }

    public GameIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    /**
     * Static helpers used by the Glide targets; each returns the drawable passed in.
     */
    public static Drawable setTopLeftDrawable(GameIconView iconView, Drawable object) {
        iconView.topLeftDrawable = object;
        return object;
    }

    public static Drawable setBottomRightDrawable(GameIconView iconView, Drawable object) {
        iconView.bottomRightDrawable = object;
        return object;
    }

    /**
     * Scales by 10/14 with integer division; an intrinsic height of 28 gives 20, and 15 gives 10.
     */
    public static int scaledHeight(Drawable drawable) {
        return drawable.getIntrinsicHeight() * 10 / 14;
    }

    public static int scaledWidth(Drawable drawable) {
        return drawable.getIntrinsicWidth() * 10 / 14;
    }

    private void initResources() {
        // radius is inherited from RoundedImageView and also rounds the ripple rect in onDraw.
        radius = getResources().getDimensionPixelOffset(R.dimen.game_icon_radius);

        ripplePaint.setColor(getResources().getColor(R.color.color_ripple));

        btFlagDrawable = getResources().getDrawable(R.drawable.icon_game_bt_flag);
        modFlagDrawable = getResources().getDrawable(R.drawable.icon_game_mod_flag);
        // Loaded as a second instance of the same resource so that it carries its own bounds.
        modFlagDrawable2 = getResources().getDrawable(R.drawable.icon_game_mod_flag);
    }

    private void loadBottomRight(GameInfo item) {
        // Falls back to versionInfo's id when the game's own id is not positive, and to 0 when
        // neither is; for example, 0 and 7 give 7, while -1 and -1 give 0. versionInfo must be
        // non-null in the fallback case.
        int labelId = item.bottomRight;
        if (labelId <= 0) {
            labelId = item.versionInfo.bottomRight;
            if (labelId <= 0) {
                labelId = 0;
            }
        }
        if (bottomRightTarget != null) {
            // Clearing cancels the earlier request and fires its onLoadCleared, so a late result
            // cannot overwrite the new label.
            Glide.with(this).clear(bottomRightTarget);
            bottomRightTarget = null;
        }
        if (labelId == 0) {
            bottomRightDrawable = null;
            requestLayout();
        } else {
            String url = LibApplication.instance.getSubscriptName(labelId);
            bottomRightTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    setBottomRightDrawable(GameIconView.this, resource);
                    // Bounds are only set in onLayout, so a layout pass is requested to place the
                    // new drawable.
                    requestLayout();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    setBottomRightDrawable(GameIconView.this, null);
                }
            };
            Glide.with(this).load(url).into(bottomRightTarget);
        }
    }

    private void loadTopLeft(GameInfo item) {
        int labelId = item.topLeft;
        if (labelId <= 0) {
            labelId = item.versionInfo.topLeft;
            if (labelId <= 0) {
                labelId = 0;
            }
        }
        if (topLeftTarget != null) {
            Glide.with(this).clear(topLeftTarget);
            topLeftTarget = null;
        }
        if (labelId == 0) {
            topLeftDrawable = null;
            requestLayout();
        } else {
            // The top-left url comes from getSubscriptTitle while the bottom-right one uses
            // getBottomRightLabel.
            String url = LibApplication.instance.getSubscriptTitle(labelId);
            topLeftTarget = new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setTopLeftDrawable(GameIconView.this, resource);
                        requestLayout();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        setTopLeftDrawable(GameIconView.this, null);
                    }
                };
            Glide.with(this).load(url).into(topLeftTarget);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint order sets the stacking: the ripple background first, the image over it, then
        // the flag and the top-left and bottom-right labels on top.
        canvas.drawRoundRect(bounds, radius, radius, ripplePaint);
        super.onDraw(canvas);
        if (flagDrawable != null) {
            flagDrawable.draw(canvas);
        }
        if (topLeftDrawable != null) {
            topLeftDrawable.draw(canvas);
        }
        if (bottomRightDrawable != null) {
            bottomRightDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bt flag sits in the top-right corner inside the padding at its intrinsic size. Below
        // Dimens.dp72 of width it shrinks to 10/14 while keeping its right and top edges, so a
        // 28x28 flag becomes 20x20.
        int l = getWidth() - btFlagDrawable.getIntrinsicWidth() - getPaddingEnd();
        int t = getPaddingTop();
        int r = getWidth() - getPaddingEnd();
        int b = btFlagDrawable.getIntrinsicHeight() + t;

        if (getWidth() < Dimens.dp72) {
            l = r - scaledWidth(btFlagDrawable);
            b = scaledHeight(btFlagDrawable) + t;
        }

        btFlagDrawable.setBounds(l, t, r, b);

        // Both mod flags use the same top-right placement at intrinsic size, with no scaling.
        l = getWidth() - modFlagDrawable.getIntrinsicWidth() - getPaddingEnd();
        t = getPaddingTop();
        r = getWidth() - getPaddingEnd();
        b = modFlagDrawable.getIntrinsicHeight() + t;
        modFlagDrawable.setBounds(l, t, r, b);

        l = getWidth() - modFlagDrawable2.getIntrinsicWidth() - getPaddingEnd();
        t = getPaddingTop();
        r = getWidth() - getPaddingEnd();
        b = modFlagDrawable2.getIntrinsicHeight() + t;
        modFlagDrawable2.setBounds(l, t, r, b);

        if (topLeftDrawable != null) {
            // Only placed once loaded; a label that arrives later is positioned through the
            // requestLayout in its target.
            l = getPaddingLeft();
            t = getPaddingTop();
            r = topLeftDrawable.getIntrinsicWidth() + l;
            b = topLeftDrawable.getIntrinsicHeight() + t;
            topLeftDrawable.setBounds(l, t, r, b);
        }

        if (bottomRightDrawable != null) {
            // Anchored to the bottom-right corner inside the padding, at intrinsic size.
            l = getWidth() - bottomRightDrawable.getIntrinsicWidth() - getPaddingEnd();
            t = getHeight() - bottomRightDrawable.getIntrinsicHeight() - getPaddingBottom();
            r = bottomRightDrawable.getIntrinsicWidth() + l;
            b = bottomRightDrawable.getIntrinsicHeight() + t;
            bottomRightDrawable.setBounds(l, t, r, b);
        }

        bounds.right = getWidth();
        bounds.bottom = getHeight();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    public void setGameInfoAndTagBean(GameInfoAndTagBean bean) {
        // The flag is chosen before the label loads begin; the bean must hold a game.
        setGameInfoFlag(bean.getGame().appType);
        loadTopLeft(bean.getGame());
        loadBottomRight(bean.getGame());
    }

    public void setGameInfoFlag(int appType) {
        // Maps app type 3 to the first mod flag, 5 to the second, 4 to the bt flag, and any other
        // value to no flag.
        if (appType == 3) {
            flagDrawable = modFlagDrawable;
        } else if (appType == 5) {
            flagDrawable = modFlagDrawable2;
        } else if (appType == 4) {
            flagDrawable = btFlagDrawable;
        } else {
            flagDrawable = null;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
