package app.usercenter.message;

import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import app.ui.page.ListPresenter;
import f1.u.e.f.request.message.LikeMessageRequest;
import f1.u.e.f.view.message.PraiseRecordView;

/**
 * The likes the user's comments got, page by page.
 */
public class PraiseMsgPresenter extends ListPresenter<PraiseRecordView, UserPraiseRecItemBean> {

    @Override
    public void loadPage(int page) {
        LikeMessageRequest request = new LikeMessageRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }
}
