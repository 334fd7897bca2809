/*
 * Shows one environment component as a row with name, status, loading indicator, version and
 * action button, and switches the row between progress, uninitialized, update, failed and
 * installed states. The child views are bound once in onFinishInflate through
 * VsEnvCheckItemHolder, so every setter needs inflation to have finished. Each setter sets the
 * name text and toggles the other views. All setters except setProgressState then call setVersion,
 * which matches the name against three string resources to find a version to show.
 */
package com.dalbera.plugin.virtual_space.ui.widget.framework;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.host.util.PackageUtils;
import app.ui.holder.VsEnvCheckItemHolder;

public class VSEnvCheckFrameworkItemLayout extends LinearLayout {

    private VsEnvCheckItemHolder views;

    public VSEnvCheckFrameworkItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressState(String name,long status,long maxProgress,boolean isExt) {
        // When the maximum is 0, status itself is used, so the row shows 100%. If both values are
        // 0, the maximum becomes 100 and the row shows 0%. Status 45 with maximum 90 shows 50%,
        // using integer division.
        if (maxProgress == 0) {
            maxProgress = status;
        }
        if (maxProgress == 0) {
            maxProgress = 100l;
        }
        views.name.setTextColor(getResources().getColor(R.color.common_text));
        // The arithmetic is done in long, and %% prints a literal percent sign.
        views.status.setText(String.format("%s%%",status * 100 / maxProgress));
        // In the isExt case the status text is still set but hidden, and the install button
        // replaces the progress views.
        if (isExt) {
            views.name.setText(name);
            views.updateButton.setVisibility(GONE);
            views.status.setVisibility(GONE);
            views.loading.setVisibility(GONE);
            views.button.setVisibility(VISIBLE);
            views.button.setText(R.string.playmods_250_text_vs_install);
        } else {
            views.name.setText(name);
            views.updateButton.setVisibility(GONE);
            views.status.setVisibility(VISIBLE);
            views.loading.setVisibility(VISIBLE);
            views.button.setVisibility(GONE);
        }
    }

    public void setUpdateState(String name) {
        views.name.setText(name);
        views.name.setTextColor(getResources().getColor(R.color.common_text));

        views.updateButton.setVisibility(GONE);
        views.status.setVisibility(GONE);
        views.loading.setVisibility(GONE);
        views.button.setVisibility(VISIBLE);
        views.button.setText(R.string.playmods_250_dlg_update);
        setVersion(name);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // attach returns the holder's base type, so the result is cast back.
        views = (VsEnvCheckItemHolder) new VsEnvCheckItemHolder().attach(this);
    }

    /**
     * The listener is attached only to the main button, not to updateButton.
     */
    public void setBtnClick(OnClickListener listener) {
        views.button.setOnClickListener(listener);
    }

    public void setInit(String name) {
        views.name.setText(name);
        views.name.setTextColor(getResources().getColor(R.color.common_text));

        views.updateButton.setVisibility(GONE);
        views.status.setVisibility(GONE);
        views.loading.setVisibility(GONE);
        views.button.setVisibility(VISIBLE);
        views.button.setText(R.string.playmods_250_text_vs_uninit);
        setVersion(name);
    }

    public void setInstallFail(String name) {
        views.name.setText(name);
        // A red name marks the failure, and the button text offers a retry.
        views.name.setTextColor(getResources().getColor(R.color.color_red));

        views.updateButton.setVisibility(GONE);
        views.status.setVisibility(GONE);
        views.loading.setVisibility(GONE);
        views.button.setVisibility(VISIBLE);
        views.button.setText(R.string.playmods_250_text_retry);
        setVersion(name);
    }

    public void setInstallSuccess(String name) {
        views.name.setText(name);
        views.name.setTextColor(getResources().getColor(R.color.common_text));

        views.updateButton.setVisibility(GONE);
        views.status.setVisibility(GONE);
        views.loading.setVisibility(GONE);
        views.button.setVisibility(VISIBLE);
        views.button.setText(R.string.playmods_250_text_vs_has_install);
        setVersion(name);
    }

    public void setName(String name) {
        views.name.setText(name);
        setVersion(name);
    }

    public void setVersion(String name) {
        String version = "";
        // The display name also acts as the lookup key. The first name reads its version from host
        // package info; the other two read it from installed app data through UIApp.
        if (TextUtils.equals(UIApp.getInstance().getString(R.string.playmods_250_text_vs_init_plugin_ext),name)) {
            PackageInfo info = PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap");
            version =  info != null ? info.versionName : "";
        } else if (TextUtils.equals(UIApp.getInstance().getString(R.string.playmods_250_text_vs_init_float),name)) {
            AppData data = UIApp.getInstance().getInstallAppData("net.pro.playmods.floating");
            version = data != null ? data.versionName : "";
        } else if (TextUtils.equals(UIApp.getInstance().getString(R.string.playmods_250_virtual_floating_memory_search),name)) {
            AppData data = UIApp.getInstance().getInstallAppData("net.pro.jalvotia");
            version = data != null ? data.versionName : "";
        }
        // When the name does not match or no version is found, the method returns early and leaves
        // the version view's visibility and text as they were.
        if (TextUtils.isEmpty(version)) {
            return;
        }
        views.version.setVisibility(View.VISIBLE);
        // The version string is inserted into a formatted resource string.
        String text = getResources().getString(R.string.playmods_250_text_vs_plugin_version, version);
        views.version.setText(text);
    }
}
