/*
 * Drives the payment feedback page: onRefresh loads the selectable question types into the view,
 * and the presenter also keeps the list of attached image paths, which the view shows through
 * showBills. setOptions, removeOption and getOptionStrings all work on that one options list, and
 * the first two re-render it afterwards. submitFeedback opens a loading dialog, then either hands
 * the attached paths to uploadImages or, with none attached, posts the text at once through
 * submitFeedbackRequest, which sends the image list as JSON. onArgs takes content, image list and
 * type id as positional parameters and posts them the same way.
 */
package app.pay.feedback;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.lib.pay.bean.FeedbackOptionsBean;

import app.ui.page.BasePresenter;
import app.model.AppSettingItemIconBean;
import app.pay.request.FeedbackRequest;
import app.pay.request.FeedbackTypeRequest;
import app.pay.view.FeedbackView;
import app.util.DialogManager;
import app.util.Logger2;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import callback.ResponseCallback;
import request.ApiRequest;
import app.network.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    /**
     * Attached image paths, each wrapped in an icon bean with the path in its icon field; order is
     * kept and duplicates are allowed.
     */
    private List<AppSettingItemIconBean> options = new ArrayList<>();


    private void loadFeedbackOptions() {
        ApiRequest<List<FeedbackOptionsBean>> request = new FeedbackTypeRequest();
        // onSuccess renders the option list and onFailure only logs.
        request.withCallback(new ResponseCallback<List<FeedbackOptionsBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(EntityResponseBean<List<FeedbackOptionsBean>> entityResponseBean) {
                Logger2.errorWithTag("wxx", "获取支付反馈问题选项失败");
            }

            @Override
            public void onFinish(EntityResponseBean<List<FeedbackOptionsBean>> entityResponseBean) {

            }

            @Override
            public void onSuccess(EntityResponseBean<List<FeedbackOptionsBean>> entityResponseBean) {
                if (entityResponseBean.data != null && entityResponseBean.data.size() > 0) {
                    view.showFeedbackOptionList(entityResponseBean.data);
                } else {
                    view.showSubmitSuccess();
                }
            }
        });
        request.execute();
    }

    public void setOptions(List<String> filePathList) {
        // Clearing first makes each call replace the whole list rather than append to it; the loop
        // keeps the order of filePathList.
        this.options.clear();
        for (String s : filePathList) {
            AppSettingItemIconBean icon = new AppSettingItemIconBean();
            icon.icon = s;
            options.add(icon);
        }
        view.showBills(options);
    }

    /**
     * Builds a fresh list of the stored paths in order, so callers can change it without touching
     * options; an empty options list gives an empty result.
     */
    public ArrayList<String> getOptionStrings() {
        ArrayList<String> optionsString = new ArrayList<>();
        for (AppSettingItemIconBean options : options) {
            optionsString.add(options.icon);
        }
        return optionsString;
    }

    /**
     * Posts one feedback entry with images serialized to a JSON string. A failure shows the server
     * message as a toast, and a success shows the submitted toast and closes the activity.
     */
    public void submitFeedbackRequest(String content, List<String> images, int paymentQuestionTypeId) {

        FeedbackRequest request = new FeedbackRequest();

        request.setContent(content);
        request.setPaymentQuestionTypeId(paymentQuestionTypeId);
        request.setImages(JsonParser.getInstance().toJson(images, String.class));

        sendRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> response) {
                ToastUtils.getInstance().showLongToast(response.msg);
            }

            @Override
            public void onFinish(EntityResponseBean<String> response) {
                super.onFinish(response);
                // Dismisses every dialog of the activity, which includes the loading dialog opened
                // by submitFeedback.
                DialogManager.getInstance().dismissAll(activity);
            }

            // The success toast and page close happen in onSuccess, so changing this callback
            // changes what the user sees after a submit.
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                ToastUtils.getInstance().showLongToastRes(com.dalbera.plugin.lib.pay.R.string.playmods_201_pay_submit_successfully);
                activity.finish();
            }
        });
    }

    /**
     * List.remove(Object) drops only the first element equal to item, then the view is redrawn
     * from what remains.
     */
    public void removeOption(AppSettingItemIconBean item) {
        options.remove(item);
        view.showBills(options);
    }

    /**
     * With images attached, the paths go to uploadImages together with the empty list, content and
     * type id; without any, the text is posted at once with that empty list.
     */
    public void submitFeedback(String content, int paymentQuestionTypeId) {
        showLoading(com.dalbera.plugin.user.R.string.playmods_dlg_feedback_commit);
        ArrayList<String> filePathList = new ArrayList<>();
        if (!options.isEmpty()) {
            uploadImages(getOptionStrings(), filePathList, content, filePathList, paymentQuestionTypeId);
        } else {
            submitFeedbackRequest(content, filePathList, paymentQuestionTypeId);
        }
    }

    @Override
    public void onArgs(int taskId, Object... params) {
        // params must be ordered content, image path list, type id; params[2] must be an Integer,
        // since null or any other type fails the cast or unboxing. String.valueOf turns a null
        // content into the text null.
        submitFeedbackRequest(String.valueOf(params[0]), (List<String>) params[1], (int) params[2]);
    }

    @Override
    public void onRefresh() {
        // A refresh only reloads the question types; attached images are left as they are.
        loadFeedbackOptions();
    }
}
