/*
 * Runs the payment feedback form. The presenter supplies the options, which are shown as radio
 * buttons, and the chosen images, which fill a fixed set of icon slots. submit checks the
 * selection and message before handing them to the presenter. options and selectedIndex are shared
 * state: showFeedbackOptionList fills them, each radio listener sets the index, and submit reads
 * both. initView wires the slots and the submit button to ImagePickClickListener and
 * SubmitClickListener. Those listeners reach the fragment's activity, presenter and private submit
 * through the static helpers.
 */
package app.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.R;
import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;
import com.dalbera.plugin.user.widget.feedback.FeedbackImageIcon;

import app.activity.launch.ActivityLauncher;
import app.pay.feedback.FeedbackPresenter;
import app.pay.view.FeedbackView;
import app.ui.holder.PayFeedbackHolder;
import app.ui.holder.PayFeedbackItemHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.model.AppSettingItemIconBean;
import app.util.DisplayHelper;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PayFeedbackFragment extends BaseRefreshBindingFragment<FeedbackPresenter, PayFeedbackHolder> implements FeedbackView {

    /**
     * Holds the options in the same order as their radio buttons, so selectedIndex indexes
     * straight into it.
     */
    private List<FeedbackOptionsBean> options = new ArrayList<>();
    /**
     * -1 means nothing is checked; submit refuses to send in that state.
     */
    private int selectedIndex = -1;

    /**
     * These static accessors are the way the click listeners and photo callback reach the
     * activity, presenter and submit.
     */
    public static Activity getActivityForClick(PayFeedbackFragment fragment) {
        return fragment.activity;
    }

    public static FeedbackPresenter getPresenterForClick(PayFeedbackFragment fragment) {
        return fragment.presenter;
    }

    public static void submitFromClick(PayFeedbackFragment fragment) {
        fragment.submit();
    }

    public static void start(Context context) {
        ActivityLauncher.startWithTitle(context, PayFeedbackFragment.class, LibApplication.instance.getString(R.string.playmods_201_pay_payment_problem_feedback));
    }

    @Override
    public void showBills(List<AppSettingItemIconBean> bills) {
        int size = bills.size();
        int max = binding.questionImageContent.getChildCount();
        // Shows only as many images as there are slots; with 7 images and 5 slots only the first 5
        // appear.
        int position = Math.min(size, max);
        for (int i = 0; i < position; i++) {
            AppSettingItemIconBean item = bills.get(i);
            FeedbackImageIcon icon = (FeedbackImageIcon) binding.questionImageContent.getChildAt(i);
            icon.setVisibility(View.VISIBLE);
            // Each icon gets the whole list and its own index, along with its own item.
            icon.setIconItems(bills, i);
            icon.setAppSettingItemIconBean(item);
        }
        // Of the leftover slots only the first stays visible with no bean and the rest go
        // INVISIBLE. For example, 2 images and 5 slots leave slot 2 visible and empty and slots 3
        // and 4 hidden. With 5 or more images there is no leftover slot.
        for (int i = position; i < max; i++) {
            FeedbackImageIcon icon = (FeedbackImageIcon) binding.questionImageContent.getChildAt(i);
            icon.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            icon.setAppSettingItemIconBean(null);
        }
    }

    @Override
    public void showSubmitSuccess() {
        super.showMessage("");
    }

    @Override
    public void showFeedbackOptionList(List<FeedbackOptionsBean> items) {
        // onClear runs first and both fields are reset, so an index from an earlier list cannot
        // point into the new one.
        onClear();
        options.clear();
        selectedIndex = -1;
        options.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            FeedbackOptionsBean bean = items.get(i);
            final PayFeedbackItemHolder holder = new PayFeedbackItemHolder();
            holder.inflate(getLayoutInflater());
            // Each button takes the option id as its view id and keeps the bean as its tag.
            holder.radioButton.setId(bean.id);
            holder.radioButton.setText(bean.name);
            holder.radioButton.setTag(bean);
            // Copied to a final local so each listener records its own button's index.
            final int position = i;
            holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only checking acts; unchecking leaves selectedIndex and the hint as they
                    // were. Types 2 and 3 set their own input hint, and any other type keeps the
                    // current one.
                    if (isChecked) {
                        PayFeedbackFragment.this.selectedIndex = position;
                        if (bean.type == 2) {
                            binding.feedbackInput.setHint(LibApplication.instance.getString(R.string.playmods_260_txt_pay_feedback_hint));
                        } else if (bean.type == 3) {
                            binding.feedbackInput.setHint(LibApplication.instance.getString(R.string.playmods_201_pay_payment_problem_feedback_hint));
                        }
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets a 10 dp top margin, converted to pixels.
            params.topMargin = DisplayHelper.getInstance().dpToPx(10.0F);
            binding.questionGroup.addView(holder.radioButton, params);
        }
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Every slot gets a remove listener that drops its bean through presenter.removeOption,
        // and a click listener that opens the photo picker.
        for (int i = 0; i < binding.questionImageContent.getChildCount(); i++) {
            FeedbackImageIcon icon = (FeedbackImageIcon) binding.questionImageContent.getChildAt(i);
            icon.setOnFeedbackIconRemoveListener(new FeedbackImageIcon.OnFeedbackIconRemoveListener() {
                @Override
                public void onRemove(FeedbackImageIcon icon, AppSettingItemIconBean bean) {
                    presenter.removeOption(bean);
                }
            });
            icon.setOnClickListener(new ImagePickClickListener(this));
        }
        // Submit goes through SubmitClickListener and its advice before submit runs.
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    private void submit() {
        String message = binding.feedbackInput.getText().toString();
        // With nothing checked, a toast asks for a question and nothing is sent.
        if (selectedIndex == -1) {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_201_pay_fill_in_your_question);
            return;
        }
        FeedbackOptionsBean bean = options.get(selectedIndex);
        // Type 1 is sent even with an empty message.
        if (bean.type == 1) {
            presenter.submitFeedback(message, bean.id);
        } else {
            // For other types, an empty or null message is refused, with a toast only for types 2
            // and 3. For example, type 3 with empty input shows the no-content toast and returns.
            // Whitespace counts as non-empty.
            if (TextUtils.isEmpty(message)) {
                if (bean.type == 2) {
                    ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_toast_add_payment);
                } else if (bean.type == 3) {
                    ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_toast_no_other_content);
                }
                return;
            }
            presenter.submitFeedback(message, bean.id);
        }
    }

    @Override
    public String getPageName() {
        return "PayFeedbackFragment";
    }
}
