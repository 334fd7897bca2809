/*
 * List view for system messages that also receives message callbacks.
 */
package f1.u.e.f.view.message;

import app.msg.listener.MessageCallback;
import app.list.ListPresenterView;

import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

public interface SystemMessageView extends ListPresenterView<SystemMsgBean>, MessageCallback {
}
