/*
 * Binds the settings screen held in a ScrollView. bindView fetches by id, from the scroll root,
 * the language entry and the download, install, common and logout groups, which are made of title
 * texts, option texts, CheckView toggles and line image views. Callers read these public fields
 * after inflate or bindView to wire up the settings, and getRootView returns the ScrollView. The
 * inflate overloads default in turn to the settings layout, a null parent and attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.android.widget.custom.CheckView;

import net.pro.playmods.R;

public final class SettingsHolder extends ViewBinder
{
    public ScrollView scrollRoot;
    public TextView language;
    public TextView downloadTitle;
    public TextView downloadWifiOnly;
    public CheckView downloadWifiCheck;
    public TextView installTitle;
    public TextView installAuto;
    public ImageView installAutoLine;
    public TextView installEndDelPkg;
    public CheckView installEndDelCheck;
    public ImageView installEndDelLine;
    public TextView installPkgDir;
    public TextView commonTitle;
    public TextView appUpdateNotice;
    public CheckView appUpdateCheck;
    public ImageView appUpdateLine;
    public TextView clearCache;
    public TextView cacheDesc;
    public ImageView clearCacheLine;
    public TextView boxUpdate;
    public TextView boxUpdateDesc;
    public View logoutLine;
    public TextView logout;

    @Override
    public View getRootView ()
    {
        return scrollRoot;
    }

    @Override
    public SettingsHolder bindView (View layout, View container, int index)
    {
        // A ScrollView is required as root. layout is used when non-null, otherwise container.
        scrollRoot = (ScrollView) (layout != null ? layout : container);
        language = scrollRoot.findViewById(R.id.fragment_settings_language);

        // Lookups are grouped by screen section, and their order does not matter because each one
        // searches root independently.
        downloadTitle = scrollRoot.findViewById(R.id.fragment_settings_download_title);
        downloadWifiOnly = scrollRoot.findViewById(R.id.fragment_settings_download_only_by_wifi);
        downloadWifiCheck = scrollRoot.findViewById(R.id.fragment_settings_download_only_by_wifi_check);

        // In the install group, the auto-install option and the delete-package-after-install
        // option each have a text and a line image, but only the latter has a CheckView.
        // installPkgDir has neither.
        installTitle = scrollRoot.findViewById(R.id.fragment_settings_install_title);
        installAuto = scrollRoot.findViewById(R.id.fragment_settings_install_by_auto);
        installAutoLine = scrollRoot.findViewById(R.id.fragment_settings_install_by_auto_line);
        installEndDelPkg = scrollRoot.findViewById(R.id.fragment_settings_install_end_to_del_pkg);
        installEndDelCheck = scrollRoot.findViewById(R.id.fragment_settings_install_end_to_del_pkg_check);
        installEndDelLine = scrollRoot.findViewById(R.id.fragment_settings_install_end_to_del_line);
        installPkgDir = scrollRoot.findViewById(R.id.fragment_settings_install_pkg_dir);

        // In the common group, the app update notice has a text, a CheckView and a line, and clear
        // cache has a text, a description and a line. Box update has a text and a description but
        // no line.
        commonTitle = scrollRoot.findViewById(R.id.fragment_settings_common_title);
        appUpdateNotice = scrollRoot.findViewById(R.id.fragment_settings_common_app_update_notice);
        appUpdateCheck = scrollRoot.findViewById(R.id.fragment_settings_common_app_update_notice_check);
        appUpdateLine = scrollRoot.findViewById(R.id.fragment_settings_common_app_update_notice_line);
        clearCache = scrollRoot.findViewById(R.id.fragment_settings_common_clear_cache);
        cacheDesc = scrollRoot.findViewById(R.id.fragment_settings_common_cache_desc);
        clearCacheLine = scrollRoot.findViewById(R.id.fragment_settings_common_clear_cache_line);
        boxUpdate = scrollRoot.findViewById(R.id.fragment_settings_common_box_update);
        boxUpdateDesc = scrollRoot.findViewById(R.id.fragment_settings_common_box_update_desc);

        // logoutLine is held as a plain View, unlike the other line fields, which are ImageViews,
        // so any view type under that id binds.
        logoutLine = scrollRoot.findViewById(R.id.fragment_settings_logout_line);
        logout = scrollRoot.findViewById(R.id.fragment_settings_logout);
        return this;
    }

    @Override
    public SettingsHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_settings);
    }

    @Override
    public SettingsHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public SettingsHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public SettingsHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // With a non-null parent and attachToRoot true, LayoutInflater returns the parent, so the
        // parent then becomes the bound scroll root.
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
