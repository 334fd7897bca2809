/*
 * List view for message-center items that also takes message actions and message callbacks.
 */
package f1.u.e.f.view.message;

import app.msg.listener.MessageActions;
import app.msg.listener.MessageCallback;
import app.list.ListPresenterView;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

public interface MessageCenterView extends ListPresenterView<MsgCenterItemBean>, MessageActions, MessageCallback {
}
