/*
 * Shows the list of system messages. Pushed messages reach it through the system dispatcher
 * between initData and onDestroy and become SystemMsgBean rows, and startSystemMsg opens it as a
 * titled page. Cached system entries are cleared on refresh and on the lazy-load check. A clicked
 * entry is removed from the cache before AdBean.checkAndGoto gets the activity and bean.
 */
package app.msg.fragment;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import app.activity.launch.ActivityLauncher;
import app.ui.holder.RecyclePullHolder;
import app.recycler.list.BaseNewHolder;
import app.user.holder.message.SystemMsgHolder;
import app.usercenter.message.SystemMsgPresenter;
import f1.u.e.f.view.message.SystemMessageView;
import message.cache.MsgCacheManager;
import message.cache.MsgDispatcher;

public class SystemMsgFragment extends MsgListFragment<SystemMsgPresenter, SystemMsgBean, RecyclePullHolder> implements SystemMessageView {
    public static void startSystemMsg(Context context) {
        ActivityLauncher.startWithTitle(
                context,
                SystemMsgFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_msg_center_system)
        );
    }

    @Override
    public String getPageName() {
        return "SystemMsgFragment";
    }

    @Override
    public SystemMsgBean buildBean(MsgItemBean bean) {
        return SystemMsgBean.buildSystemMsgBean(bean);
    }

    @Override
    public void onItemClick(View v, int pos, SystemMsgBean bean) {
        // Removal comes first, so the entry is gone from the cache even if checkAndGoto throws.
        MsgCacheManager.getInstance().removeSystemMessage(bean.msgId);
        AdBean.checkAndGoto(activity, bean, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with removeListener in onDestroy.
        MsgDispatcher.getSystemInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgDispatcher.getSystemInstance().removeListener(this);
    }


    @Override
    public void refreshData() {
        super.refreshData();
        // Cached system entries are cleared after the base refresh call returns.
        MsgCacheManager.getInstance().clearSystem();
    }

    @Override
    public BaseNewHolder createViewHolder(View v, int type) {
        return new SystemMsgHolder(v, adapter);
    }

    @Override
    public int getItemLayout(Context context, int type) {
        return R.layout.fragment_system_msg_item_layout;
    }

    @Override
    public boolean isLazyLoad() {
        // Clearing happens every time the base class asks about lazy loading, not only when a load
        // follows.
        MsgCacheManager.getInstance().clearSystem();
        return super.isLazyLoad();
    }
}
