/*
 * Fragment with no UI work of its own. initData reads the config from "data" and relaunches the
 * package held in config.iconPath through VSOpenByCCActivity, with a launch type chosen by
 * config.title. It then finishes its activity. Missing arguments, a missing config or an empty
 * package finish without launching.
 */
package vs.floating.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;
import com.dalbera.plugin.vs.activity.VSOpenByCCActivity;

import app.base.ui.TitleFragment;

public class ResumeFromFloatingFragment extends TitleFragment {

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            finishActivity();
            return;
        }
        VirtualArchiveActionConfigBean config = bundle.getParcelable("data");
        if (config == null) {
            finishActivity();
            return;
        }
        String pkg = config.iconPath;
        if (TextUtils.isEmpty(pkg)) {
            finishActivity();
            return;
        }


        // "resume2vs" maps to type_from_floating and "resume2vsRestartGame" to
        // type_from_floating_restart_game. Any other title maps to
        // type_from_floating_not_kill_process; because equals is called on the literal, this
        // includes null.
        if ("resume2vs".equals(config.title)) {
            //进入VS 但是是恢复模式
            VSOpenByCCActivity.launchFromOutside(activity, pkg, "type_from_floating");
        } else if ("resume2vsRestartGame".equals(config.title)) {
            VSOpenByCCActivity.launchFromOutside(activity, pkg, "type_from_floating_restart_game");
        } else {
            VSOpenByCCActivity.launchFromOutside(activity, pkg, "type_from_floating_not_kill_process");
        }


        // Reached after every launch branch, so the host activity always closes once the launch
        // has been requested.
        finishActivity();
    }

    @Override
    public String getPageName() {
        return "VSResumeFromFloatingFragment";
    }

}
