package app.msg.listener;

import com.dalbera.lib.fcm.bean.MsgItemBean;

/**
 * Callback fired when a single message item in a list is chosen.
 */
public interface MessageItemCallback {

    void onItemSelected(MsgItemBean bean);
}
