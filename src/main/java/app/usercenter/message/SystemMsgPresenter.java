package app.usercenter.message;

import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import app.ui.page.ListPresenter;
import f1.u.e.f.request.message.SystemMessageRequest;
import f1.u.e.f.view.message.SystemMessageView;

/**
 * The system messages, page by page.
 */
public class SystemMsgPresenter extends ListPresenter<SystemMessageView, SystemMsgBean> {

    @Override
    public void loadPage(int page) {
        SystemMessageRequest request = new SystemMessageRequest();
        request.withPage(page);
        sendRequest(request, pageCallback);
    }
}
