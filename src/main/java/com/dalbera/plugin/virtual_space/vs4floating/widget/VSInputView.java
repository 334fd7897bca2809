package com.dalbera.plugin.virtual_space.vs4floating.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.virtual.floating.callback.ProgressCallback;

/**
 * Text field of the floating input page: reports each selection change as (start, end), and the
 * back key pressed while typing as finish, so the page can close.
 */
public class VSInputView extends AppCompatEditText {

    private ProgressCallback selectionListener;

    public VSInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVSInputSelectionChangeListener(ProgressCallback listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionListener != null) {
            selectionListener.onProgress(selStart, selEnd);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && selectionListener != null) {
            selectionListener.finish();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
