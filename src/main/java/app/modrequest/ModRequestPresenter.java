/*
 * Gathers a mod request for one game and sends it. A request holds the target app, up to three mod
 * tags and free text. restoreState fills the app fields from launch arguments, and setAppInfo or
 * setPackageName replace them when the user picks an app. onRefresh loads the tag choices into the
 * view. submitModRequest checks that an app and some content are present, fills in version data,
 * and sends a ModCreateRequest. On success it closes this page and opens the success page for the
 * package.
 */
package app.modrequest;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.bean.ModItemTypeBean;

import app.net.request.ModCreateRequest;
import app.net.request.ModTagRequest;
import callback.CallbackDispatcher;
import app.ui.contract.game.ModView;
import app.ui.page.BasePresenter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ModRequestPresenter extends BasePresenter<ModView> {
    /**
     * Changed only through toggleModType here, and sent as the tag ids when the request is
     * submitted.
     */
    public List<ModItemTypeBean> selectedModTypes = new ArrayList<>();
    private static final int MAX_MOD_TYPES = 3;
    private String appId;
    private String appName;
    private String imageUrl;
    private String packageName;
    private int versionCode;
    private String versionName;

    /**
     * Returns false only when a fourth tag is selected; the list is then left unchanged so the
     * caller can undo the check. For example, with three tags chosen, selecting another returns
     * false. Deselecting always returns true.
     */
    public boolean toggleModType(ModItemTypeBean bean, boolean selected) {
        if (selected) {
            if (this.selectedModTypes.size() == 3) {
                return false;
            }
            this.selectedModTypes.add(bean);
        } else {
            this.selectedModTypes.remove(bean);
        }
        return true;
    }

    public String getAppName() {
        return appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Replaces all six app fields from a picked app and shows its image and name.
     */
    public void setAppInfo(String appId, String packageName, int versionCode, String versionName, String imageUrl, String appName) {
        this.appId = appId;
        this.packageName = packageName;
        this.imageUrl = imageUrl;
        this.appName = appName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        view.showModInfo(imageUrl, appName, true);
    }

    /**
     * Only the package changes. An appId stored earlier stays, and submit uses appId whenever it
     * is non-empty.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        view.showModMessage(packageName);
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        // Id, image URL and name default to an empty string. Version code defaults to 0, and
        // version name and package name to null.
        appId = arguments.getString("_id", "");
        imageUrl = arguments.getString("image_url", "");
        appName = arguments.getString("app_name", "");
        versionCode = arguments.getInt("version_code");
        versionName = arguments.getString("version_name");
        packageName = arguments.getString("package_name");
    }

    @Override
    public void onRefresh() {
        // Loads the mod tags. Failure only hides the loading state. Success shows the tags and
        // then calls onClear.
        sendRequest(new ModTagRequest(), new CallbackDispatcher<List<ModItemTypeBean>>() {
            @Override
            public void onFailure(EntityResponseBean<List<ModItemTypeBean>> result) {
                super.onFailure(result);
                hideLoading();
            }

            @Override
            public void onSuccess(EntityResponseBean<List<ModItemTypeBean>> result) {
                super.onSuccess(result);
                view.showModTypes(result.data);
                onClear();
            }
        });
    }

    public void submitModRequest(String modMessage) {
        // An app id or a package name is required, and either one is enough.
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(packageName)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_190_toast_request_mods_game_need_choice_one_app);
            return;
        }
        // At least one tag or some non-empty text is required.
        if (selectedModTypes.isEmpty() && TextUtils.isEmpty(modMessage)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_190_toast_request_mods_game_need_choice_or_input_mod_type);
            return;
        }
        ModCreateRequest request = new ModCreateRequest();
        // With an appId, the game id is sent with the stored version values. Without one, the
        // installed package is looked up for its real version. If that lookup fails, no package
        // name is set and the stored versionCode and versionName are sent unchanged.
        if (!TextUtils.isEmpty(appId)) {
            request.setGameId(appId);
        } else {
            try {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
                request.setRealPackageName(packageName);
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            } catch (Exception exception) {}
        }
        request.setVersionCode(versionCode);
        request.setVersionName(versionName);
        request.setModTagIds(selectedModTypes);
        request.setOtherMod(modMessage);
        // onStart shows loading and onFinish hides it. A failure shows the server message as a
        // toast.
        sendRequest(request, new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> result) {
                super.onFailure(result);
                ToastUtils.getInstance().showLongToast(result.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> result) {
                super.onSuccess(result);
                // Closes this page first, then opens the request success page for packageName.
                finish();
                LibApplication.instance.openRequestModsSuccess(activity, packageName);
            }

            @Override
            public void onFinish(EntityResponseBean<String> result) {
                super.onFinish(result);
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading(R.string.playmods_190_toast_request_mods_game_start);
            }
        });
    }
}
