/*
 * Lists official community entries in a linear recycler page. launch opens it with a title from
 * resources. Each row is an OfficialCommunityHolder inflated from a single item layout, and
 * tapping a row opens that item's url through BrowserLauncher's shared instance.
 */
package app.feedback.ui;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import app.activity.launch.ActivityLauncher;
import app.recycler.list.BaseNewHolder;
import app.base.ui.LinearRecycleFragment;
import app.util.BrowserLauncher;
import app.user.holder.message.OfficialCommunityHolder;
import f1.u.e.f.feedback.OfficialCommunityPresenter;
import f1.u.e.f.view.feedback.OfficialCommunityView;
import app.ui.holder.RecycleViewBinding;

public class OfficialCommunityFragment extends
        LinearRecycleFragment<OfficialCommunityPresenter, OfficialCommunityItemBean, RecycleViewBinding> implements
        OfficialCommunityView {

    public static void launch(Context context) {
        ActivityLauncher.startWithTitle(
                context,
                OfficialCommunityFragment.class,
                LibApplication.instance.getString(
                        R.string.playmods_text_manager_official_community
                )
        );
    }


    @Override
    public void onItemClick(View view, int position, OfficialCommunityItemBean officialCommunityItemBean) {
        // 官方社群Item的点击事件
        BrowserLauncher.getInstance().openUrl(officialCommunityItemBean.url);
    }

    @Override
    public String getPageName() {
        return "OfficialCommunityFragment";
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // Every holder receives the adapter from the base class, whatever the viewType.
        return new OfficialCommunityHolder(view, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        // The same item layout is used for every viewType.
        return R.layout.fragment_official_community_layout_item;
    }
}
