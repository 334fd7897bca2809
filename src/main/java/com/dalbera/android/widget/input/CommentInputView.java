/*
 * Comment text box that keeps only CenteredImageSpan styling in its text and passes each edited
 * range to FaceManager. It also keeps the cursor from resting strictly inside a span.
 * onTextChanged records where the latest edit started and how many characters it inserted.
 * afterTextChanged then strips every other character style and hands that range to
 * FaceManager.applyFaces. submitComment returns the trimmed text and either notifies the stored
 * touch listener or shows a toast when the text is empty.
 */
package com.dalbera.android.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.text.CenteredImageSpan;
import app.util.ToastUtils;
import app.misc.FaceManager;

public class CommentInputView extends AppCompatEditText implements TextWatcher {

    /**
     * Together with changeStart, holds the start and inserted length of the latest edit. TextView
     * reports onTextChanged before afterTextChanged, so these describe the edit being finished.
     */
    private int changeCount;

    private int changeStart;

    /**
     * Kept here so submitComment can call the listener directly, in addition to it being
     * registered with the view.
     */
    private OnTouchListener touchListener;

    @SuppressLint("NewApi")
    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view watches its own text, so every edit passes through onTextChanged and
        // afterTextChanged below.
        addTextChangedListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Uses a software layer on HONEYCOMB and later; the version check keeps setLayerType
            // off older releases, where it does not exist.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Deletes the text under a span when the span's length differs from content's length: a span
     * over 5 characters with content "abc" removes those 5. A detached span (start -1) or an empty
     * span is left alone.
     */
    private void trimSpan(Editable editable, CharacterStyle span, String content) {
        int start = editable.getSpanStart(span);
        int end = editable.getSpanEnd(span);
        if (start > -1 && end > start && end - start != content.length()) {
            editable.delete(start, end);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharacterStyle[] spans = null;
        Editable editable = getEditableText();
        // Collects every CharacterStyle over the whole text; all except CenteredImageSpan are
        // removed, so styling such as colour or bold does not survive an edit.
        spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
        for (CharacterStyle cs : spans) {
            if (!(cs instanceof CenteredImageSpan)) {
                s.removeSpan(cs);
            }
        }
        // Only the range inserted by this edit is handed on: changeCount characters starting at
        // changeStart.
        FaceManager.getInstance().applyFaces(s, changeStart, changeCount, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Returns the trimmed text even when it is empty, so callers must check it themselves. The
     * listener is called with a null MotionEvent, so its onTouch must accept null.
     */
    public String submitComment(String emptyMsg) {
        String inputCommentStr = getEditableText().toString().trim();
        boolean emptyResult = TextUtils.isEmpty(inputCommentStr);
        if (!emptyResult){
            if (touchListener != null) {
                touchListener.onTouch(this, null);
            }
        }else{
            ToastUtils.getInstance().showLongToast(emptyMsg);
        }
        return inputCommentStr;
    }

    /**
     * Moves each selection end that falls strictly inside a span to one of the span's edges.
     * halfLength is half the span's length and is compared with the absolute position: for a span
     * over 10..14, halfLength is 2, so positions 11 to 13 all move to 14.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable editable = super.getEditableText();
        CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);

        int newSelStart = selStart;
        int newSelEnd = selEnd;
        for (CharacterStyle span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            int halfLength = (end - start) / 2;

            if (newSelStart < end && newSelStart > start)
                newSelStart = newSelStart > halfLength ? end : start;
            if (newSelEnd > start && newSelEnd < end)
                newSelEnd = newSelEnd > halfLength ? end : start;

        }
        // setSelection reports a new selection change itself, so re-selecting only when an end
        // actually moved keeps the method from calling itself on every change.
        if (newSelStart != selStart || newSelEnd != selEnd) {
            setSelection(newSelStart, newSelEnd);
        }
    }

    /**
     * This method both overrides TextView's hook and implements the TextWatcher callback, so it
     * runs twice per edit with the same values.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN is matched but does nothing extra; every event goes to the default EditText
        // handling.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the current selection with text, or inserts it at the cursor when nothing is
     * selected. The change then passes through afterTextChanged like typed input.
     */
    public void setEmoJiText(String text) {
        Editable editable = getEditableText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        editable.replace(start, end, text);
    }

    /**
     * Keeps a reference for submitComment as well as installing the listener normally.
     */
    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
        super.setOnTouchListener(touchListener);
    }
}
