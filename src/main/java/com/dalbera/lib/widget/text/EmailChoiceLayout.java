/*
 * Shows a scrollable row of email suggestions tied to a text field and hides it when it is not
 * wanted. onFinishInflate attaches the EmailChoiceBinding to this view and starts it hidden.
 * bindEditText wires one EditText: the row is visible while the field has text, or when the field
 * is touched with text in it, and tapping an item appends that item's text. bindHideOnTouch lets
 * any number of other views hide the row when they are touched.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import app.callback4.SimpleTextWatcher;
import app.callback4.ViewHolderBinder;

import app.ui.holder.EmailChoiceBinding;

public class EmailChoiceLayout extends HorizontalScrollView
{
    private EmailChoiceBinding suggestions = new EmailChoiceBinding();

    public EmailChoiceLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void bindHideOnTouch(View... views)
    {
        View.OnTouchListener listener = new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                suggestions.root.setVisibility(GONE);
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it as usual.
                return false;
            }
        };
        for (View view : views)
        {
            view.setOnTouchListener(listener);
        }
    }

    public void bindEditText(EditText editText)
    {
        editText.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Visibility follows every edit; clearing the field hides the row, and typing the
                // first character shows it.
                if (TextUtils.isEmpty(s))
                {
                    suggestions.root.setVisibility(GONE);
                } else
                {
                    suggestions.root.setVisibility(VISIBLE);
                }
            }
        });

        suggestions.tabLayout.setItemClickListener(true, new ViewHolderBinder<Integer>()
        {
            @Override
            public void onItemClick(View view, int position, Integer data)
            {
                String emailText = editText.getText().toString();
                // Nothing is appended to an empty field or to one already containing "@";
                // otherwise "name" becomes "name" followed by the tapped item's text.
                if (TextUtils.isEmpty(emailText))
                {
                    return;
                }
                if (emailText.contains("@"))
                {
                    return;
                }
                // The clicked item view is treated as a TextView, and its displayed text is what
                // gets appended.
                TextView textView = (TextView) view;
                editText.append(textView.getText());
            }
        });

        editText.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Brings back a row hidden through bindHideOnTouch when the user returns to a
                // non-empty field; returning false keeps the EditText's normal cursor and focus
                // handling.
                if (!TextUtils.isEmpty(editText.getText()))
                {
                    suggestions.root.setVisibility(VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        suggestions.attach(this);
        suggestions.root.setVisibility(GONE);
    }
}
