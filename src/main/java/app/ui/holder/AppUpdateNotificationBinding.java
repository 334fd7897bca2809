/*
 * Inflates or wraps a RelativeLayout and binds six child views into public fields: an icon, four
 * update icons and a title. Calls start at the one-argument inflate, which picks the default
 * layout. They pass through overloads that add a null parent and attachToParent true, and end at
 * the four-argument inflate, which calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class AppUpdateNotificationBinding extends ViewBinder {

    /**
     * The reported type is the constant 1, whatever layout was inflated and whatever viewType was
     * handed to bindView.
     */
    @Override
    public int getViewType() {
        return 1;
    }

    public RelativeLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public ImageView icon;

    public ImageView updateIcon;

    public ImageView updateIcon1;

    public ImageView updateIcon2;

    public ImageView updateIcon3;

    public TextView titleText;


    @Override
    public AppUpdateNotificationBinding bindView(View contentView, View root, int viewType) {
        // Any of the six lookups that finds no view with its id leaves that field null, as
        // findViewById does. Callers must not assume every field is set when a custom resId was
        // inflated.
        this.root = (RelativeLayout) (contentView != null ? contentView : root);
        this.icon = getRootView().findViewById(R.id.notification_app_update_layout_icon);
        this.updateIcon = getRootView().findViewById(R.id.notification_app_update_layout_update_icon);
        this.updateIcon1 = getRootView().findViewById(R.id.notification_app_update_layout_update_icon_1);
        this.updateIcon2 = getRootView().findViewById(R.id.notification_app_update_layout_update_icon_2);
        this.updateIcon3 = getRootView().findViewById(R.id.notification_app_update_layout_update_icon_3);
        this.titleText = getRootView().findViewById(R.id.notification_app_update_layout_title);
        return this;
    }

    @Override
    public AppUpdateNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.notification_app_update_layout);
    }

    @Override
    public AppUpdateNotificationBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public AppUpdateNotificationBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public AppUpdateNotificationBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
