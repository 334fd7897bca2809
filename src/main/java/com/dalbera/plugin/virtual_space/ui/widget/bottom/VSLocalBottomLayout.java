/*
 * A FrameLayout that hides the question-notice hint whenever a touch begins anywhere inside it
 * while the hint is visible, then dispatches the event as usual so children still receive it.
 */
package com.dalbera.plugin.virtual_space.ui.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public class VSLocalBottomLayout extends FrameLayout {

    private TextView hintView;

    public VSLocalBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hintView is looked up in onFinishInflate, so the inflated layout must contain that child
        // id, or this touch path fails on a null reference.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (hintView.getVisibility() == VISIBLE) {
                hintView.setVisibility(GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        hintView = findViewById(R.id.fragment_vs_local_install_question_notice);
    }
}
