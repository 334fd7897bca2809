/*
 * Binds the pay feedback dialog layout. Under a LinearLayout root it finds the title and content
 * texts, a RadioGroup of questions, an input for another answer, an ignore text, and the cancel
 * and sure buttons. bindView fills all fields in one pass and returns this, so an inflate call can
 * be chained straight into field access. Nothing here reads or sets values; the caller handles
 * selection, input and clicks.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class PayFeedbackBinding extends ViewBinder {
    
    public LinearLayout rootView;
    
    public TextView titleText;
    
    public TextView contentText;
    
    public RadioGroup questionGroup;
    
    public EditText otherInput;
    
    public TextView ignoreText;
    
    public SolidTextView cancelButton;
    
    public SolidTextView sureButton;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public PayFeedbackBinding bindView(View view, View viewParent, int viewType) {
        if (view == null) {
            view = viewParent;
        }
        rootView = (LinearLayout) view;
        titleText = rootView.findViewById(R.id.dlg_pay_feedback_title);
        contentText = rootView.findViewById(R.id.dlg_pay_feedback_content);
        // Only the RadioGroup is held; its individual options are not bound, so callers reach them
        // through the group.
        questionGroup = rootView.findViewById(R.id.dlg_pay_feedback_question_rg);
        otherInput = rootView.findViewById(R.id.dlg_pay_feedback_question_other);
        ignoreText = rootView.findViewById(R.id.dlg_pay_feedback_ignore);
        cancelButton = rootView.findViewById(R.id.dlg_pay_feedback_btn_cancel);
        sureButton = rootView.findViewById(R.id.dlg_pay_feedback_btn_sure);
        return this;
    }
    
    @Override
    public PayFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_pay_feedback);
    }
    
    @Override
    public PayFeedbackBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public PayFeedbackBinding inflate(LayoutInflater inflater, int resId, ViewGroup viewGroup) {
        // With attachToRoot true, LayoutInflater returns a non-null viewGroup, so bindView then
        // works on that container.
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public PayFeedbackBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        // Constant 1, independent of the 0 passed by inflate.
        return 1;
    }
}
