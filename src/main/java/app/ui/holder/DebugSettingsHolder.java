/*
 * Binds a scrolling debug-settings screen under a ScrollView root: one SolidTextView per setting
 * row plus a nested line holder. The inflate overloads default to the settings layout, no parent
 * and attach true, then pass the inflated result to bindView. bindView fills every field in one
 * pass, and all fields are null before that call.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class DebugSettingsHolder extends BaseViewHolder {
    public ScrollView scrollView;
    public SolidTextView logEnable;
    /**
     * Nested holder for an included line section. It is rebuilt on every bindView call rather than
     * reused.
     */
    public DebugSettingsLineHolder line;
    public SolidTextView proxyEnable;
    public SolidTextView setCheckUrl;
    public SolidTextView updateCheck;
    public SolidTextView msgEnv;
    public SolidTextView channel;
    public SolidTextView androidId;
    public SolidTextView hostSetting;

    @Override
    public View getRootView() {
        return scrollView;
    }

    @Override
    public DebugSettingsHolder bindView(View view, View viewParent, int position) {
        // Casts the received view to ScrollView. When inflate had a parent and attach true,
        // LayoutInflater returns that parent, and the parent is what gets cast here.
        scrollView = (ScrollView) (view != null ? view : viewParent);

        // Each lookup returns null when its id is not in the tree, which leaves that row's field
        // null.
        logEnable = scrollView.findViewById(R.id.fragment_debug_settings_log_enable);

        // Passes the child found by id to a new DebugSettingsLineHolder and stores whatever attach
        // returns as line.
        line = new DebugSettingsLineHolder().attach(scrollView.findViewById(R.id.fragment_debug_settings_line));

        proxyEnable = scrollView.findViewById(R.id.fragment_debug_settings_proxy_enable);

        setCheckUrl = scrollView.findViewById(R.id.fragment_debug_settings_set_check_url);

        updateCheck = scrollView.findViewById(R.id.fragment_debug_settings_update_check);

        msgEnv = scrollView.findViewById(R.id.fragment_debug_settings_msg_env);

        channel = scrollView.findViewById(R.id.fragment_debug_settings_channel);

        androidId = scrollView.findViewById(R.id.fragment_debug_settings_androidId);

        hostSetting = scrollView.findViewById(R.id.fragment_debug_settings_host_setting);

        return this;
    }

    @Override
    public DebugSettingsHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_debug_settings);
    }

    @Override
    public DebugSettingsHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DebugSettingsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public DebugSettingsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // With viewParent null, LayoutInflater ignores attach and returns the root of the inflated
        // layout. With a parent and attach true it returns the parent.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
