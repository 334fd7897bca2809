/*
 * An ImageView that dims its drawable when idle and makes it nearly opaque while pressed or
 * focused, choosing the alpha again on every draw.
 */
package com.dalbera.archive.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GamePluginFloatingIcon extends ImageView {

    private static final int ALPHA_ACTIVE = 250;  // 按下或获得焦点时悬浮球透明度
    private static final int ALPHA_IDLE = 125;  // 静止状态时悬浮球透明度 
    
    public GamePluginFloatingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GamePluginFloatingIcon(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Alpha is set just before super.onDraw so the new value shows in the same frame; a view
        // with no drawable skips this.
        if(getDrawable() != null) {
            if (isPressed() || isFocused()) {
                getDrawable().setAlpha(ALPHA_ACTIVE);
            } else {
                getDrawable().setAlpha(ALPHA_IDLE);
            }
        }
        super.onDraw(canvas);
    }
}
