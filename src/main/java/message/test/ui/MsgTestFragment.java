package message.test.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.fcm.FCMService;
import com.dalbera.lib.fcm.bean.MsgTestItemBean;

import app.activity.launch.ActivityLauncher;
import app.msg.db.SystemMessageTable;
import app.ui.holder.FrameHolder;
import app.ui.page.BasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.Dimens;

import java.util.HashMap;

/**
 * Debug page of the message center (shown while logging is on): one row per message kind; a tap
 * delivers a test push of that kind to the app's messaging service.
 */
public class MsgTestFragment extends BaseRefreshBindingFragment<BasePresenter, FrameHolder> {

    private static final String[] TYPES = {
            SystemMessageTable.TYPE_OFFICIAL,
            SystemMessageTable.TYPE_SYSTEM,
            SystemMessageTable.TYPE_COMMENT_REPLY,
            SystemMessageTable.TYPE_COMMENT_PRAISE
    };

    public static void start(Context context) {
        ActivityLauncher.startWithTitle(context, MsgTestFragment.class, "消息测试");
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String type : TYPES) {
            final MsgTestItemBean bean = new MsgTestItemBean();
            bean.name = type;
            bean.msgId = "test_" + type;
            bean.msgMap = new HashMap<>();
            bean.msgMap.put("msgType", type);
            bean.msgMap.put("msgIdStr", bean.msgId);
            bean.msgMap.put("notifyTitle", type);
            bean.msgMap.put("notifyContent", bean.msgId);
            TextView row = new TextView(activity);
            row.setPadding(Dimens.dp13, Dimens.dp13, Dimens.dp13, Dimens.dp13);
            row.setText(bean.name);
            row.setOnClickListener(v -> sendTestMessage(bean));
            list.addView(row);
        }
        binding.root.addView(list);
    }

    private void sendTestMessage(MsgTestItemBean bean) {
        Intent intent = new Intent(activity, FCMService.class);
        intent.setAction("com.google.firebase.MESSAGING_EVENT");
        for (String key : bean.msgMap.keySet()) {
            intent.putExtra(key, bean.msgMap.get(key));
        }
        activity.startService(intent);
    }

    @Override
    public String getPageName() {
        return "MsgTestFragment";
    }
}
