/*
 * Renders the source image through a BitmapShader on a ShapeDrawable whose Shape a subclass
 * supplies in createShape, and exposes that ShapeDrawable as the view's drawable. Setting an image
 * stores the source drawable and tries to build the shader at once. A layout change discards the
 * shader, and ensureShader rebuilds it once the view has a size. The shader bitmap is the view
 * size minus padding, twice the border width and twice the background width on each axis.
 * createShape runs inside buildShader, before the ShapeDrawable is created from the shape field.
 */
package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import com.dalbera.lib.R;

import app.util.BitmapUtils;

/**
 *
 * 这个图片默认背景颜色和boader颜色是纯黑色
 * 如果需要显示背景的边界，需要手动去掉背景，只显示边界的颜色
 *
 *
 */
public abstract class ShaderImageView extends RatioColorFilterImageView
{
    /**
     * Default for both colours, and OR-ed into colours passed to the setters so they are stored
     * with full alpha.
     */
    private static final int OPAQUE_BLACK = 0xff000000;

    //NOTES:
    // imageview，会有一个padding的影响
    // 所以，再画的时候，需要减掉padding的高和宽

    /**
     * Source
     */
    private Drawable sourceDrawable;
    public Shape shape;
    public ShapeDrawable shapeDrawable;
    private BitmapShader shader;

    private Shader.TileMode tileModeX;
    private Shader.TileMode tileModeY;

    private int imageResource;

    ///////////////////////////////////////////////////////////////////////////
    // Style Logic
    ///////////////////////////////////////////////////////////////////////////

    public Paint borderPaint;
    /**
     * Replaced in the constructor by the BorderColor attribute, or by black when that attribute is
     * unset.
     */
    private int borderColor = OPAQUE_BLACK;
    /**
     * The constructor overwrites this with the BorderWidth attribute, which defaults to 0, so an
     * unset attribute gives 0 and not 2.
     */
    public int borderWidth = 2;
    public Paint bgPaint;
    private int bgColor = OPAQUE_BLACK;
    /**
     * As with borderWidth, an unset BgWidth attribute leaves this at 0.
     */
    public int bgWidth = 2;

    public ShaderImageView(Context ctxt, AttributeSet attrs)
    {
        super(ctxt, attrs);
        // The TypedArray must be recycled once every value is read, which happens before the
        // paints are built.
        TypedArray array = ctxt.obtainStyledAttributes(attrs, R.styleable.ShaderImageView);
        this.borderColor = array.getColor(R.styleable.ShaderImageView_ShaderImageView_BorderColor, OPAQUE_BLACK);
        this.borderWidth = array.getDimensionPixelSize(R.styleable.ShaderImageView_ShaderImageView_BorderWidth, 0);

        this.bgColor = array.getColor(R.styleable.ShaderImageView_ShaderImageView_BgColor, OPAQUE_BLACK);
        this.bgWidth = array.getDimensionPixelSize(R.styleable.ShaderImageView_ShaderImageView_BgWidth, 0);

        array.recycle();
        // Runs after the attributes are read so both paints pick up the configured colours.
        initPaints();
    }

    private void initPaints()
    {
        // Both axes default to MIRROR until a tile mode setter is called.
        tileModeX = tileModeY = Shader.TileMode.MIRROR;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // AND-ing with all bits set leaves the colour as is, so an attribute colour keeps its own
        // alpha, unlike colours passed to the setters.
        borderPaint.setColor(this.borderColor & ~0);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(this.bgColor & ~0);
    }

    /**
     * initialize the shader
     */
    private void ensureShader()
    {
        // no shader, try to build...
        if (shader == null)
        {
            // In the layout editor preview no shader is built, so the drawable stays null.
            if (isInEditMode()) return; // cannot build for preview!

            // No Drawable - skip
            if (sourceDrawable == null) return;

            // build shader!
            buildShader();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // A changed frame can mean a new size, so the old shader is dropped and rebuilt below at
        // the new size.
        if (changed) shader = null;
        ensureShader();
    }

    private void buildShader()
    {
        // Before the first layout the size is 0, so an image set early is not built here; onLayout
        // builds it later through ensureShader.
        if (getWidth() == 0 || getHeight() == 0) return;

        // Example: a 100x80 view with border 2, background width 2 and padding 4 on every side
        // gives 100-4-4-8 = 84 by 80-4-4-8 = 64. createBitmap throws if either result is 0 or
        // less.
        Bitmap bitmap = Bitmap.createBitmap(getWidth() - borderWidth * 2 - bgWidth * 2 - getPaddingStart() - getPaddingEnd(), getHeight() - borderWidth * 2 - bgWidth * 2 - getPaddingTop() - getPaddingBottom(), BitmapUtils.getBitmapConfig(this.sourceDrawable));
        Canvas canvas = new Canvas(bitmap);
        // The source is stretched to fill the whole bitmap, whatever its intrinsic size.
        sourceDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        sourceDrawable.draw(canvas);

        shader = new BitmapShader(bitmap, tileModeX, tileModeY);

        // Must run before the ShapeDrawable is created, because that constructor reads the shape
        // field the subclass sets here.
        createShape();

        shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setShader(shader);
    }

    public abstract void createShape();

    public void setTileMode(Shader.TileMode tileX, Shader.TileMode tileY)
    {
        this.tileModeX = tileX;
        this.tileModeY = tileY;

        invalidate();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Draw Abstraction
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public Drawable getDrawable()
    {
        // Returns the shaped result, not the source drawable; it stays null until buildShader has
        // succeeded.
        return shapeDrawable;
    }

    public int getImageResource()
    {
        // This is the id last loaded through setImageResource, reset to 0 by setImageBitmap.
        return imageResource;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (getBackground() != null) {
            getBackground().setBounds(0, 0, getWidth(), getHeight());
            getBackground().draw(canvas);
        }
    }

    @Override
    public void refreshDrawableState()
    {
        super.refreshDrawableState();
        invalidate();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Style Abstractions
    ///////////////////////////////////////////////////////////////////////////

    public void setBgColor(int color)
    {
        // same? skip!
        if (bgColor == color) return;

        // update
        bgColor = (OPAQUE_BLACK | color);
        // Alpha is forced to 0xff, so for example 0x80FF0000 is stored and painted as 0xFFFF0000.
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setBgWidth(int width)
    {
        bgWidth = width;
        // The new width enters the bitmap size the next time buildShader runs.
        invalidate();
    }

    public void setBorderColor(int color)
    {
        // same? skip!
        if (color == borderColor) return;

        // update
        borderColor = (OPAQUE_BLACK | color);
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int width)
    {
        borderWidth = width;
        invalidate();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Source Drawable Controls
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        // Resetting the id lets a later setImageResource with the previous id load again instead
        // of being skipped.
        this.imageResource = 0;
        setImageDrawable(new BitmapDrawable(getResources(), bm));
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        // nothing to show? skip...
        if (drawable == null) return;

        // A null drawable returns early, so the previous image and shader stay in place.
        sourceDrawable = drawable;
        buildShader();
        invalidate();
    }

    @Override
    public void setImageResource(int resId)
    {
        // Skips reloading when the same id is set twice in a row.
        if (imageResource != resId)
        {
            imageResource = resId;
            setImageDrawable(getResources().getDrawable(resId));
        }
    }

    public void setTileMode_X(Shader.TileMode tileMode)
    {
        // The mode is read only when buildShader creates the next shader.
        this.tileModeX = tileMode;
        invalidate();
    }

    public void setTileMode_Y(Shader.TileMode tileMode)
    {
        this.tileModeY = tileMode;
        invalidate();
    }
}
