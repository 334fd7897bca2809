/*
 * Debug settings page that shows the log switch, proxy switch, check URL and message environment,
 * plus the channel name and Android ID. initView attaches a separate listener class from this
 * package to each row and paints each label once. After a listener changes a setting, it calls
 * back through the static refresh methods here, which re-read the setting and redraw only that
 * label. The static accessors exist because those listener classes cannot reach the private show
 * methods or the fragment's activity directly.
 */
package app.settings.debug;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.analytics.SettingConfigHelper;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.config3.ConfigManager;
import app.hostlist.HostPresenter;
import app.ui.contract.ip.IpSettingView;
import app.ui.holder.DebugSettingsHolder;
import app.util.Logger2;

public class DebugSettingFragment
        extends BaseRefreshBindingFragment<HostPresenter, DebugSettingsHolder>
        implements IpSettingView {

    // 供同包的点击监听器调用私有刷新方法和取宿主 Activity
    public static void refreshLogSwitch(DebugSettingFragment fragment) {
        fragment.showLogSwitch();
    }

    public static void refreshProxySwitch(DebugSettingFragment fragment) {
        fragment.showProxySwitch();
    }

    public static void refreshPushUrl(DebugSettingFragment fragment) {
        fragment.showPushUrl();
    }

    public static Activity updateActivityOf(DebugSettingFragment fragment) {
        return fragment.activity;
    }

    public static void refreshEnvLabel(DebugSettingFragment fragment) {
        fragment.showEnvLabel();
    }

    public static Activity ipPageActivityOf(DebugSettingFragment fragment) {
        return fragment.activity;
    }

    public static void launch(Context context) {
        // Opens this fragment as its own page through ActivityLauncher with a fixed title; the
        // context is passed through unchanged.
        ActivityLauncher.startWithTitle(context, DebugSettingFragment.class, "环境设置");
    }

    @Override
    public String getPageName() {
        return "DebugSettingFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        // The superclass call comes first so binding is ready before any row below is touched.
        super.initView(rootView, inflater);
        binding.logEnable.setOnClickListener(new LogSwitchListener(this));
        // Each label is painted right after its listener is attached, so the row shows the stored
        // value before the first click.
        showLogSwitch();
        binding.proxyEnable.setOnClickListener(new ProxySwitchListener(this));
        showProxySwitch();
        binding.setCheckUrl.setOnClickListener(new BaseUrlSwitchListener(this));
        showPushUrl();
        binding.updateCheck.setOnClickListener(new DebugActionListener(this));
        binding.msgEnv.setOnClickListener(new EnvSwitchListener(this));
        showEnvLabel();
        binding.hostSetting.setOnClickListener(new IpOpenListener(this));
        // The Android ID is read from SettingConfigHelper twice, once for the chunked log and once
        // for the on-screen label.
        Logger2.infoChunked("SettingConfigHelper.getIns().getAndroidId()",
                SettingConfigHelper.getInstance().getAndroidId());
        binding.channel.setText(String.format("当前渠道：%s", LibApplication.instance.getChannelName()));
        binding.androidId.setText(String.format("AndroidId：%s",
                SettingConfigHelper.getInstance().getAndroidId()));
    }

    private void showLogSwitch() {
        if (SettingConfigHelper.getInstance().isLogEnable()) {
            binding.logEnable.setText("当前日志开关状态：开");
        } else {
            binding.logEnable.setText("当前日志开关状态：关");
        }
    }

    private void showProxySwitch() {
        if (SettingConfigHelper.getInstance().isProxyEnable()) {
            binding.proxyEnable.setText("当前代理开关状态：开");
        } else {
            binding.proxyEnable.setText("当前代理开关状态：关");
        }
    }

    private void showEnvLabel() {
        binding.msgEnv.setText("推送环境：" + ConfigManager.getInstance().getMsgEnv());
    }

    private void showPushUrl() {
        // Shows the value that BaseUrlSwitchListener toggles, read fresh each time this is called.
        binding.setCheckUrl.setText("推送环境：" + SettingConfigHelper.getInstance().getCheckUrl());
    }
}
