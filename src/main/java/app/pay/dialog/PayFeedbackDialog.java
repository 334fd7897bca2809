/*
 * Feedback dialog that adds one radio button per option, remembers the index of the last button
 * checked, and shares its state with PayFeedbackSelectListener and PayFeedbackSubmitListener
 * through static accessors. The submit listener reads the typed text and the option at
 * selectedIndex, then reports both to the FeedbackListener given to setListener.
 */
package app.pay.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.PayFeedbackBinding;
import app.ui.holder.PayFeedbackItemHolder;
import app.util.DisplayHelper;

import java.util.List;

public class PayFeedbackDialog extends BaseAlertDialog<PayFeedbackBinding> {
    private List<FeedbackOptionsBean> options;
    /**
     * Starts at 0, so submitting before any button is checked uses the first option.
     */
    private int selectedIndex;
    private FeedbackListener listener;


    public PayFeedbackDialog(Context context, List<FeedbackOptionsBean> options) {
        super(context);
        this.options = options;
    }

    public static PayFeedbackBinding getDialogBinding(PayFeedbackDialog dialog) {
        return dialog.binding;
    }

    public static int getSelectedIndex(PayFeedbackDialog dialog) {
        return dialog.selectedIndex;
    }

    public static List<FeedbackOptionsBean> getOptions(PayFeedbackDialog dialog) {
        return dialog.options;
    }

    public static FeedbackListener getListener(PayFeedbackDialog dialog) {
        return dialog.listener;
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewReady(View rootView) {
        // Clearing this flag lets the soft keyboard appear for the text input inside the dialog
        // window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelClick(binding.cancelButton);
        binding.ignoreText.setOnClickListener(new PayFeedbackSelectListener(this));
        binding.sureButton.setOnClickListener(new PayFeedbackSubmitListener(this));
        for (int i = 0; i < options.size(); i++) {
            FeedbackOptionsBean option = options.get(i);
            PayFeedbackItemHolder holder = new PayFeedbackItemHolder();
            holder.inflate(getLayoutInflater());
            holder.radioButton.setId(option.id);
            holder.radioButton.setText(option.name);
            holder.radioButton.setTag(option);
            // A per-iteration copy of i, needed because the anonymous listener can only capture an
            // effectively final local.
            int index=i;
            holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a newly checked button updates the index, and unchecking leaves it
                    // alone, so the field holds the last button checked; checking the third option
                    // sets it to 2.
                    if (isChecked) {
                        selectedIndex = index;
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayHelper.getInstance().dpToPx(10.0F);
            binding.questionGroup.addView(holder.radioButton, layoutParams);
        }
    }

    @Override
    public void onCancelClick(View rootView) {
        super.onCancelClick(rootView);
    }

    public interface FeedbackListener {
        /**
         * Receives the chosen option's id and the trimmed text, which may be empty for type-1
         * options.
         */
        public void onFeedbackSubmit(int id, String content);
    }
}
