/*
 * Plain EditText that registers itself as its own text watcher only while attached to a window. It
 * removes the watcher on detach, so re-attaching does not add it a second time. Its watcher
 * callbacks add nothing beyond the default behaviour.
 */
package com.dalbera.android.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class NormalInputView extends AppCompatEditText implements TextWatcher {

    public String text = "";

    public NormalInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    /**
     * This one method both overrides TextView's hook and implements TextWatcher, so while attached
     * it runs twice per edit and only forwards to TextView.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
