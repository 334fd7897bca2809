package com.dalbera.plugin.vs.activity;

import android.os.Bundle;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;

import app.activity.launch.ActivityLauncher;
import app.memorysearch.fragment.VSMemorySearchFragment;
import vs.floating.fragment.ArchiveActionLauncher;
import vs.floating.fragment.ArchiveInputFragment;
import vs.floating.fragment.ResumeFromFloatingFragment;
import vs.floating.fragment.TkFloatingFragment;

/**
 * Receives the actions of a game's floating menu in the virtual space (the "data" extra, a
 * VirtualArchiveActionConfigBean) and shows the page that handles the action named by its title:
 * archive actions, the encyclopedia and map details, text input, going back to the game, or the
 * memory search plugin. An action with no page here closes the activity.
 */
public class VirtualArchiveActivity extends BaseActivity {

    @Override
    public Bundle processIntentBundle(Bundle savedInstanceState) {
        Bundle bundle = super.processIntentBundle(savedInstanceState);
        if (bundle == null) {
            return null;
        }
        VirtualArchiveActionConfigBean config = bundle.getParcelable("data");
        if (config == null) {
            return null;
        }
        bundle.putBoolean(ActivityLauncher.HAS_TITLE, false);
        String action = config.title;
        if (VirtualArchiveActionConfigBean.ACTION_DOWN.equals(action)) {
            ArchiveActionLauncher.prepareDownload(this, bundle, config);
        } else if (VirtualArchiveActionConfigBean.ACTION_USE.equals(action)) {
            ArchiveActionLauncher.prepareUse(this, bundle, config);
        } else if (VirtualArchiveActionConfigBean.ACTION_UPLOAD.equals(action)
                || VirtualArchiveActionConfigBean.ACTION_UPLOAD_FROM_WELFARE.equals(action)) {
            ArchiveActionLauncher.prepareUploadDefault(this, bundle, config);
        } else if (VirtualArchiveActionConfigBean.ACTION_SHARE.equals(action)) {
            ArchiveActionLauncher.prepareShare(this, bundle, config);
        } else if (VirtualArchiveActionConfigBean.ACTION_ARCHIVE_EDIT.equals(action)) {
            ArchiveActionLauncher.prepareEdit(this, bundle, config);
        } else if (VirtualArchiveActionConfigBean.ACTION_MAP.equals(action)
                || VirtualArchiveActionConfigBean.ACTION_GOODS.equals(action)
                || VirtualArchiveActionConfigBean.ACTION_FOODS.equals(action)
                || VirtualArchiveActionConfigBean.ACTION_EGG.equals(action)) {
            bundle.putString(ActivityLauncher.F_CLASS, TkFloatingFragment.class.getName());
        } else if (VirtualArchiveActionConfigBean.ACTION_SHOW_INPUT.equals(action)) {
            bundle.putString(ActivityLauncher.F_CLASS, ArchiveInputFragment.class.getName());
        } else if (VirtualArchiveActionConfigBean.ACTION_RESUME_TO_VS.equals(action)
                || VirtualArchiveActionConfigBean.ACTION_RESUME_TO_VS_KEEP_PROCESS.equals(action)
                || VirtualArchiveActionConfigBean.ACTION_RESUME_TO_VS_RESTART_GAME.equals(action)) {
            bundle.putString(ActivityLauncher.F_CLASS, ResumeFromFloatingFragment.class.getName());
        } else if (VirtualArchiveActionConfigBean.ACTION_OPEN_MEMORY_SEARCH.equals(action)) {
            VSMemorySearchFragment.launchSearch(this, config.iconPath);
        }
        // An action handled outside this activity (an external app, another page) leaves no
        // f_class, and the activity closes.
        return bundle;
    }
}
