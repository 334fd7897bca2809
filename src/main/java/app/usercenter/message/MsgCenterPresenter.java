package app.usercenter.message;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import app.msg.db.OfficialMessageDao;
import app.ui.page.ListPresenter;
import f1.u.e.f.request.message.OfficialMessageRequest;
import f1.u.e.f.view.message.MessageCenterView;

import java.util.List;

/**
 * The message center's list of official messages; a message read on this device shows as read.
 */
public class MsgCenterPresenter extends ListPresenter<MessageCenterView, MsgCenterItemBean> {

    @Override
    public void loadPage(int page) {
        sendRequest(new OfficialMessageRequest(), listCallback);
    }

    @Override
    public void onListLoaded(EntityResponseBean<List<MsgCenterItemBean>> bean) {
        if (bean.data != null) {
            for (MsgCenterItemBean item : bean.data) {
                if (OfficialMessageDao.exists(item.msgId)) {
                    item.isRead = true;
                }
            }
        }
        super.onListLoaded(bean);
    }
}
