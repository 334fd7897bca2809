/*
 * Shows a server update offer as a queued managed window, with the version name, the change log, a
 * download view built from the update bean and a close button. setUpdateBean must be called before
 * the view is ready, because onViewReady reads the bean without a null check. A forceUpdate value
 * of 1 makes the dialog non-cancelable and hides the close button.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.AppUpdateDialogBinding;
import app.util.VersionUtils;
import app.window.DismissListener;
import app.window.ManagedWindow;

public class UpdateDialog extends
    BaseAlertDialog<AppUpdateDialogBinding> implements ManagedWindow {

  public GameBoxUpdateBean updateBean;

  public UpdateDialog(Context context) {
    super(context);
    dlgBackground = false;
  }

  public void setUpdateBean(GameBoxUpdateBean updateBean) {
    this.updateBean = updateBean;
    // The dialog is cancelable unless forceUpdate is exactly 1. onViewReady then sets it
    // cancelable only when forceUpdate is 0, so any other value ends up non-cancelable.
    setCancelable(updateBean == null || updateBean.forceUpdate != 1);
  }

  @Override
  public void setDismissListener(DismissListener listener) {
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        listener.onDismiss();
      }
    });
  }

  @Override
  public String getName() {
    // All instances share this name, which DialogManager uses to find the dialog's queue entry.
    return UpdateDialog.class.getSimpleName();
  }

  @Override
  public void onViewReady(View view) {
    setCancelable(updateBean.forceUpdate == 0);
    binding.dlgAppUpdateVersionName.setText(VersionUtils.formatVersionName(updateBean.versionName));
    binding.dlgAppUpdateDesc.setText(updateBean.updateLog);
    View downloadView = LibApplication.instance.createDownloadView(
        context, inflater,
        GameBoxUpdateBean.buildDownloadFileBeanByAppUpdateBean(updateBean));
    binding.dlgAppUpdateBtnLayout.addView(downloadView);
    binding.dlgAppUpdateClose.setVisibility(updateBean.forceUpdate == 1 ? View.GONE : View.VISIBLE);
    binding.dlgAppUpdateClose.setOnClickListener(new UpdateClickListener(this));
  }

  @Override
  public void show(Activity activity) {
    showIfAlive(activity);
  }
}
