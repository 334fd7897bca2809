/*
 * A TextureView that sizes itself from the video dimensions given to setVideoSize. onMeasure
 * chooses a branch by three flags: whether the video is wider than tall, whether full screen is
 * on, and whether the activity's requested orientation is anything other than portrait.
 * setVideoSize requests a new layout, while setFullScreen only stores the flag and takes effect on
 * the next measure.
 */
package com.dalbera.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.TextureView;

import app.util.Dimens;
import app.util.ViewUtils;

public class VideoTextureView extends TextureView {

    private int videoWidth;
    private int videoHeight;

    private boolean fullScreen;

    private boolean videoWider;

    private boolean landscape;

    /**
     * Static but written by the instance initializer, so every construction sets it again for all
     * instances; it is the lower bound on the computed side in full screen.
     */
    private static int minWidth = 0;

    {
        minWidth = Dimens.dp200;
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置视频大小
     *
     * @param width  宽
     * @param height 高
     */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Equal width and height count as not wider, so a square video takes the taller-video
        // branches.
        videoWider = videoWidth > videoHeight;
        requestLayout();
    }


    // 视频截取的部分不变形
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Activity activity = (Activity) ViewUtils.unwrapContext(getContext());
            // Any requested orientation other than portrait, including unspecified, counts as
            // landscape here.
            landscape = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != activity.getRequestedOrientation();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // 全屏 宽 - 横屏
            if (fullScreen && videoWider && landscape) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            // 全屏 宽 - 竖屏
            else if (fullScreen && videoWider) {
                // For example, a width of 1080 with a 1920x1080 video gives 1080 * 1080 / 1920 =
                // 607, raised to minWidth if smaller.
                int realHeight = (width * videoHeight) / videoWidth;
                realHeight = realHeight < minWidth ? minWidth : realHeight;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            // 全屏 高 - 横屏
            else if (fullScreen && !videoWider && landscape) {
                // For example, a height of 1080 with a 720x1280 video gives 1080 * 720 / 1280 =
                // 607, raised to minWidth if smaller.
                int realWidth = (height * videoWidth) / videoHeight;
                realWidth = realWidth < minWidth ? minWidth : realWidth;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            // 全屏 高 - 竖屏
            else if (fullScreen && !videoWider && !landscape) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            // 非全屏 宽
            else if (videoWider) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            // 非全屏 高
            else {
                // Unlike the full-screen branches, this width has no minWidth floor.
                int realWidth = (height * videoWidth) / videoHeight;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            // Any exception, such as a context that is not an Activity or integer division by a
            // zero videoHeight before setVideoSize, falls back to the unchanged specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
