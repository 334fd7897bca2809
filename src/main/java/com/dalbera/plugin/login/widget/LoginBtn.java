/*
 * Text button whose clickable and selected states follow the EditTexts bound to it.
 */
package com.dalbera.plugin.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dalbera.lib.widget.text.SolidTextView;

import app.callback4.SimpleTextWatcher;

public class LoginBtn extends SolidTextView {
    public LoginBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each field gets its own watcher, but every watcher rescans all fields. One empty field makes
     * the button unclickable and unselected; only when all fields hold text is it clickable and
     * selected. Nothing is set before the first edit.
     */
    public void bindTextWatchers(final EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    for (EditText editText : editTexts) {
                        if (TextUtils.isEmpty(editText.getText())) {
                            setClickable(false);
                            setSelected(false);
                            return;
                        }
                    }
                    setClickable(true);
                    setSelected(true);
                }
            });
        }
    }
}
