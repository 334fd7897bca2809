/*
 * A thumbnail image view for a feedback form that shows either an add-image placeholder or a
 * loaded picture, with a delete badge in its top-right corner. setAppSettingItemIconBean picks
 * which of the two states the view is in, and setIconItems supplies the list and start position
 * used when a tap opens the picture preview. onLayout places the badge, onDraw paints it over the
 * image, and onTouchEvent sends each touch to removal or to the preview. Only the constructor
 * taking an AttributeSet loads the badge drawable, so views built through the other constructors
 * show no badge and never report removal.
 */
package com.dalbera.plugin.user.widget.feedback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.PictureViewItemBean;
import com.dalbera.plugin.user.R;

import app.model.AppSettingItemIconBean;
import app.util.ImageLoader;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageIcon extends ImageView {

    /**
     * Hit area for the badge, set to the same rectangle as the drawable's bounds in onLayout so
     * touch tests match what is drawn.
     */
    private Rect deleteBounds = new Rect();
    private Drawable deleteIcon;
    private AppSettingItemIconBean iconBean;
    private int pictureIndex;
    private List<PictureViewItemBean> iconItems;
    private boolean canDelete = false;
    /**
     * True only after setAppSettingItemIconBean received a non-null bean; it gates badge drawing,
     * removal and preview.
     */
    private boolean hasImage;
    private OnFeedbackIconRemoveListener removeListener;
    /**
     * Records that the current gesture's ACTION_DOWN landed on the badge, so the gesture's later
     * events go to the delete path.
     */
    private boolean pressedOnDelete;

    public FeedbackImageIcon(Context context) {
        super(context);
    }

    public FeedbackImageIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        canDelete = LibApplication.instance.isDeletable();

        this.deleteIcon = getResources().getDrawable(R.drawable.icon_del_circle_red);
    }

    public FeedbackImageIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeedbackImageIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setIconItems(List<AppSettingItemIconBean> iconItems, int pictureIndex) {
        // Builds a fresh list holding only each item's icon URL, so adding to or removing from the
        // caller's list later does not change the preview; pictureIndex is the position the
        // preview opens on.
        this.iconItems = new ArrayList<>();
        for (AppSettingItemIconBean iconItem : iconItems) {
            PictureViewItemBean bean = new PictureViewItemBean();
            bean.icon = iconItem.icon;
            this.iconItems.add(bean);
        }

        this.pictureIndex = pictureIndex;
    }

    /************************************************************
     * OVERRIDE METHODS
     ***********************************************************/

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The badge is painted only while an image is shown, so the empty placeholder has no
        // delete control.
        if (this.deleteIcon != null && hasImage) {
            this.deleteIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.deleteIcon != null) {
            int iconWidth = this.deleteIcon.getIntrinsicWidth();
            int iconHeight = this.deleteIcon.getIntrinsicHeight();
            // Anchors the badge to the top-right corner: a view 200 wide with a 40x40 icon gets
            // bounds (160, 0, 200, 40).
            int left_ = getWidth() - iconWidth;
            int top_ = 0;
            int right_ = left_ + iconWidth;
            int bottom_ = top_ + iconHeight;
            this.deleteBounds.set(left_, top_, right_, bottom_);
            this.deleteIcon.setBounds(left_, top_, right_, bottom_);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A view that is not shown consumes no touches.
        if (!isShown()) {
            return false;
        }

        if (this.deleteIcon != null) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Only ACTION_DOWN decides whether the gesture belongs to the badge; a down outside it
            // clears the flag and falls through to preview handling.
            if (hasImage && action == MotionEvent.ACTION_DOWN) {
                boolean pressed = this.deleteBounds.contains(x, y);
                pressedOnDelete = pressed;
                if (pressed) {
                    return true;
                }
            }
            // Once a gesture starts on the badge, every event of it is consumed, and removal fires
            // only if the finger lifts inside the badge, so sliding off before lifting cancels it.
            if (pressedOnDelete) {
                if (MotionEvent.ACTION_UP == action) {
                    if (this.deleteBounds.contains(x, y)) {
                        if (this.removeListener != null) {
                            // iconBean is non-null here, because the badge responds only while
                            // hasImage is set; the view does not clear its own image.
                            this.removeListener.onRemove(this, iconBean);
                        }
                    }
                    pressedOnDelete = false;
                }
                return true;
            }
        }

        // With an image, every touch outside the badge is consumed, and the preview opens on
        // ACTION_UP using the list and index from setIconItems.
        if (hasImage) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                LibApplication.instance.previewPictures(getContext(), iconItems,
                        pictureIndex, false);
            }
            return true;
        }

        // Without an image the default ImageView handling runs, so a click listener set by the
        // caller still receives taps.
        return super.onTouchEvent(event);
    }

    /************************************************************
     * PUBLIC METHODS
     ************************************************************/

    public void setAppSettingItemIconBean(AppSettingItemIconBean iconBean) {
        this.iconBean = iconBean;
        // A null bean switches the view to the empty state; a non-null one loads the bean's icon
        // URL into this view, with a placeholder colour shown until the load completes.
        hasImage = iconBean != null;
        if (!hasImage) {
            this.setImageResource(R.drawable.icon_add_image);
        } else {
            String url = iconBean.icon;
            ImageLoader.ImageRequestBuilder builder = new ImageLoader.ImageRequestBuilder();
            builder.context(ViewUtils.unwrapContext(getContext())).model(url)
                    .imageView(this)
                    .placeholder(R.color.color_bg)
                    .load();
        }
    }

    public void setOnFeedbackIconRemoveListener(OnFeedbackIconRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /************************************************************
     * NESTED TYPES
     ************************************************************/

    public interface OnFeedbackIconRemoveListener {
        void onRemove(FeedbackImageIcon icon, AppSettingItemIconBean iconBean);
    }

}
