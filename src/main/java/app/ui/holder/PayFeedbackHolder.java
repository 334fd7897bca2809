/*
 * Binds a payment feedback form rooted in a LinearLayout: a RadioGroup of question choices, a text
 * input, a PagerTabLayout for question images, and a SolidTextView submit button. It is filled by
 * bindView, which inflate calls right after LayoutInflater builds the layout. The ids use several
 * different prefixes, so a replacement layout must reproduce each of them exactly for the lookups
 * to succeed.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;
import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class PayFeedbackHolder extends ViewBinder
{
    public LinearLayout rootView;
    public RadioGroup questionGroup;
    public EditText feedbackInput;
    public PagerTabLayout questionImageContent;
    public SolidTextView submitButton;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public PayFeedbackHolder bindView(View convertView, View parent, int index)
    {
        // convertView is bound when given, letting a prebuilt form be wrapped without inflation;
        // parent is the fallback.
        convertView = convertView != null ? convertView : parent;
        this.rootView = ((LinearLayout) convertView);
        this.questionGroup = convertView.findViewById(R.id.fragment_pay_feedback_layout_question_rg);
        this.feedbackInput = convertView.findViewById(R.id.edit_feedback_question_dest_input);
        this.questionImageContent = convertView.findViewById(R.id.fragment_app_feedback_question_image_content);
        this.submitButton = convertView.findViewById(R.id.tv_feedback_btn);
        return this;
    }

    @Override
    public PayFeedbackHolder inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.fragment_pay_feedback_layout);
    }

    @Override
    public PayFeedbackHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public PayFeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PayFeedbackHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // Inflating and binding happen together, so a caller of inflate never receives a holder
        // with an inflated view but unset fields.
        View v = inflater.inflate(layoutId, parent, attachToRoot);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
