/*
 * Fetches the latest app version from the server, keeps it in updateInfo, and decides through
 * DialogManager whether the update dialog is queued as ready or has its queued entry removed.
 * checkUpdate is asynchronous: its callback compares the server versionCode with the installed
 * client version and with a version stored in settings. bindVersionText and openUpdateDialog read
 * the last stored result, which stays an empty bean until a response with data arrives.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.settings.bean.GameBoxUpdateBean;

import app.analytics.SettingConfigHelper;
import app.net.request.LatestVersionRequest;
import app.util.ToastUtils;
import callback.CallbackDispatcher;
import request.ApiRequest;

public class UpdateChecker {

  private static volatile UpdateChecker instance = null;

  private UpdateChecker() {
  }

  private GameBoxUpdateBean updateInfo = new GameBoxUpdateBean();

  public static UpdateChecker getInstance() {
    if (instance == null) {
      synchronized (UpdateChecker.class) {
        if (instance == null) {
          instance = new UpdateChecker();
        }
      }
    }
    return instance;
  }

  public void checkUpdate(Context context, boolean bySetting) {
    ApiRequest<GameBoxUpdateBean> request = new LatestVersionRequest();
    request.withContext(context);
    request.withCallback(new CallbackDispatcher<GameBoxUpdateBean>() {
      @Override
      public void onSuccess(EntityResponseBean<GameBoxUpdateBean> bean) {
        super.onSuccess(bean);
        // With no data, a manual check (bySetting false) shows an up-to-date toast, and in every
        // case the queued update dialog entry is removed through the not-ready path.
        if (bean.data == null) {
          if (!bySetting) {
            ToastUtils.getInstance()
                .showLongToastRes(R.string.playmods_toast_is_last_version);
          }
          DialogManager.getInstance().showUpdateDialog((Activity) context, bean.data,
              false, false);
          return;
        }
        updateInfo = bean.data;
        int dialogLevel = updateInfo.versionCode;
        // For a settings-driven check, a version already recorded in settings by
        // UpdateClickListener is not offered again.
        if (bySetting && SettingConfigHelper.getInstance().getConfig().app_update_version
            == dialogLevel) {
          DialogManager.getInstance().showUpdateDialog((Activity) context, bean.data,
              false, false);
          return;
        }
        // Only a strictly newer server version shows the dialog. For example, server 42 against
        // installed 41 shows it, while 41 against 41 removes the queued entry.
        if (dialogLevel
            > LibApplication.instance.getClientVersionCode()) {
          showUpdateDialog(context, bean.data, bySetting);
        } else {
          if (!bySetting) {
            ToastUtils.getInstance()
                .showLongToastRes(R.string.playmods_toast_is_last_version);
            DialogManager.getInstance().showUpdateDialog((Activity) context, bean.data,
                false, false);
          } else {
            DialogManager.getInstance().showUpdateDialog((Activity) context, bean.data,
                false, false);
          }
        }
      }
    });
    request.execute();
  }

  public void showUpdateDialog(Context context, GameBoxUpdateBean bean, boolean ready) {
    // Always queues the dialog as ready and shows pending windows; context must be an Activity, or
    // the cast throws.
    DialogManager.getInstance().showUpdateDialog((Activity) context, bean,
        false, true);
  }

  public void bindVersionText(TextView info) {
    // Shows the new version name in red when the stored server version is newer than the installed
    // one, and otherwise shows the installed version name.
    int versionCode = updateInfo != null ? updateInfo.versionCode : 0;
    if (versionCode
        > LibApplication.instance.getClientVersionCode()) {
      info.setText(LibApplication.instance.getResources()
          .getString(R.string.playmods_text_app_new_version, updateInfo.versionName));
      info.setTextColor(
          LibApplication.instance.getResources().getColor(net.pro.playmods.R.color.color_red));
    } else {
      info.setText(LibApplication.instance.getClientVersionName());
    }
  }

  public void openUpdateDialog(Context context) {
    if (updateInfo == null) {
      GameBoxUpdateBean bean = new GameBoxUpdateBean();
      bean.fileSize = Integer.MAX_VALUE;
      bean.versionCode = Integer.MAX_VALUE;
      bean.id = -1;
      showUpdateDialog(context, bean, false);
    } else {
      showUpdateDialog(context, updateInfo, false);
    }
  }

}
