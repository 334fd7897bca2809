/*
 * Provides shared list behaviour for message pages. It keeps loaded and pushed messages in a map
 * by message id, inserts pushed messages at the top unless their id is already known, and marks
 * items read. Subclasses supply buildBean to turn a raw MsgItemBean into their row type.
 * holderMap, looked up by message id, lets a read update rebind only the affected row.
 */
package app.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;

import app.base.ui.LinearRecycleFragment;
import app.msg.listener.MessageCallback;
import app.ui.holder.ViewBinder;
import app.ui.page.ListPresenter;
import app.recycler.list.BaseNewHolder;
import app.util.Dimens;

import java.util.HashMap;

public abstract class MsgListFragment<Presenter extends ListPresenter, Bean extends MsgItemBean, VB extends ViewBinder> extends LinearRecycleFragment<Presenter, Bean, VB> implements MessageCallback {

    /**
     * Holds both loaded pages and pushed items, so an id already loaded is not inserted again by
     * onMessageReceived.
     */
    private HashMap<String, MsgItemBean> messageMap = new HashMap<>();

    @Override
    public void onMessagesChanged() {
        // Marks every loaded item read and rebinds every bound holder so the rows redraw.
        for (Bean item : items) {
            item.isRead = true;
        }
        for (BaseNewHolder holder : holderMap.values()) {
            holder.onBound();
        }
    }

    @Override
    public int getEmptyIcon() {
        return R.drawable.icon_feedback_resp_empty;
    }

    @Override
    public void onMessageReceived(MsgItemBean bean) {
        if (messageMap.containsKey(bean.msgId)) {
            return;
        }
        // For example, a push with a new id becomes row 0 and shifts earlier rows down by one; the
        // adapter is told of that single insertion.
        Bean item = buildBean(bean);
        messageMap.put(item.msgId, item);
        items.add(0, item);
        adapter.notifyItemInserted(0);
        onDone();
        onEmpty();
    }

    public abstract Bean buildBean(MsgItemBean bean);

    @Override
    public void onMessageRead(String msgId) {
        MsgItemBean bean = messageMap.get(msgId);
        if (bean != null) {
            bean.isRead = true;
        }
        // A missing holder leaves only the map entry updated.
        BaseNewHolder holder = holderMap.get(msgId);
        if (holder != null) {
            holder.onBound();
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<Bean>> bean, boolean clear) {
        super.onDataLoaded(bean, clear);
        for (Bean item : bean.data.list) {
            messageMap.put(item.msgId, item);
        }
        // On the last page the footer shows the no-more text and stops reacting to clicks.
        if (!presenter.hasNextPage()) {
            showBottomLoadingRes(R.string.playmods_text_resp_has_no_more, false);
            bottomLoadingView.setClickable(false);
        }
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        // The same common spacing goes above and below the list.
        int t = Dimens.dp13;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), t, recyclerView.getPaddingRight(), t);
    }

    @Override
    public CharSequence getEmptyText() {
        return LibApplication.instance.getResources().getString(R.string.playmods_dlg_none_feedback_resp);
    }
}
