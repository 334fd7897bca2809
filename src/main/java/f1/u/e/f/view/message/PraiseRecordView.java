/*
 * List view for like records that also receives message callbacks.
 */
package f1.u.e.f.view.message;

import app.msg.listener.MessageCallback;
import app.list.ListPresenterView;

import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

public interface PraiseRecordView extends ListPresenterView<UserPraiseRecItemBean>, MessageCallback {
}
