/*
 * Opens one dialog chosen by config.title from the "data" argument. "goods" goes to
 * ArchiveDialogManager.load and "foods" to GameDialogManager; "egg" goes to AppDialogManager, and
 * all three receive config.extra. "map" builds a MapDetailDialog, and any other title or missing
 * argument finishes at once. Tapping the root view finishes the screen through
 * TkFloatingClickListener.
 */
package vs.floating.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.plugin.virtual_space.bean.VirtualArchiveActionConfigBean;

import app.base.ui.TitleFragment;
import app.floating.dialog.MapDetailDialog;
import app.melravik.AppDialogManager;
import app.melravik.ArchiveDialogManager;
import app.melravik.GameDialogManager;
import app.ui.helper.DialogManager;

public class TkFloatingFragment extends TitleFragment {

    public static final String CLASS_NAME = TkFloatingFragment.class.getName();

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);

        // Registered before the argument checks, so the root tap closes the screen while any
        // chosen dialog is up.
        view.setOnClickListener(new TkFloatingClickListener(this));

        Bundle bundle = getArguments();
        if (bundle == null) {
            finishActivity();
            return;
        }
        final VirtualArchiveActionConfigBean config = bundle.getParcelable("data");

        if (config == null) {
            finishActivity();
            return;
        }

        if ("goods".equals(config.title)) {
            //物品
            ArchiveDialogManager.getInstance().load(activity, config.extra, false);
        } else if ("foods".equals(config.title)) {
            GameDialogManager.getInstance().show(activity, config.extra);
        } else if ("egg".equals(config.title)) {
            AppDialogManager.getInstance().show(activity, config.extra);
        } else if ("map".equals(config.title)) {
            //地图
            MapDetailDialog dialog = new MapDetailDialog(activity);
            // The map name comes from config.hint and the location from config.subtitle.
            dialog.setMapName(config.hint);
            dialog.setMapLocation(config.subtitle);
            // Only the map branch ties finishing to the dialog's dismissal; the other branches
            // attach no dismiss hook here, so they rely on the root tap.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    closeOnDismiss(TkFloatingFragment.this);
                }
            });
            DialogManager.getInstance().addDialog(activity, dialog);
        } else {
            // A null or unknown title shows nothing and ends the screen.
            finishActivity();
        }
    }

    @Override
    public String getPageName() {
        return "VSTkFloatingFragment";
    }

    public static void closeOnDismiss(TkFloatingFragment fragment) {
        fragment.finishActivity();
    }

    public static void closeFragment(TkFloatingFragment fragment) {
        fragment.finishActivity();
    }
}
