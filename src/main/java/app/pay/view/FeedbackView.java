/*
 * Callbacks a feedback screen implements on top of BaseListCallback to receive bill items,
 * feedback options and confirmation that a submission succeeded.
 */
package app.pay.view;

import app.model.AppSettingItemIconBean;
import app.list.BaseListCallback;

import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;

import java.util.List;

public interface FeedbackView
        extends
        BaseListCallback
{
    void showBills(List<AppSettingItemIconBean> billList);

    void showSubmitSuccess();

    void showFeedbackOptionList(List<FeedbackOptionsBean> feedbackOptionsBeanList);
}
