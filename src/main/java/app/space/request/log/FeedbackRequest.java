/*
 * Sends a user feedback report to space/addFeedback. The constructor pre-fills the client version,
 * the version codes of two fixed packages when they are found, and the push token. Callers then
 * add the description, contact details, game, log URL and pictures before sending.
 */
package app.space.request.log;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import request.ObjectRequest;
import app.download.task.AppData;
import app.host.util.PackageUtils;

public class FeedbackRequest extends ObjectRequest<String> {

    /**
     * Any version whose package lookup returns null is left unset rather than sent as a
     * placeholder.
     */
    public FeedbackRequest() {
        // spaceVersion is filled from the client version code, not from a package version.
        this.setSpaceVersion(String.valueOf(LibApplication.instance.getClientVersionCode()));

        // The plugin version is the versionCode of a fixed host package, taken from its
        // PackageInfo.
        PackageInfo details = PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap");
        if (details != null) {
            this.setPluginVersion(String.valueOf(details.versionCode));
        }
        // The suspended version is read from the installed-app data of a second fixed package.
        AppData vaGameData = UIApp.getInstance().getInstallAppData("net.pro.playmods.floating");
        if (vaGameData != null) {
            this.setSuspendedVersion(String.valueOf(vaGameData.versionCode));
        }
        // The push token is sent as the token, and setToken ignores it when it is empty.
        String userAgent = LibApplication.instance.getPushToken();
        setToken(userAgent);
    }

    public void setDescription(String description) {
        this.params.description = description;
    }

    public void setEmail(String email) {
        this.params.email = email;
    }

    public void setGameName(String gameName) {
        this.params.gameName = gameName;
    }

    public void setLogUrl(String logUrl) {
        this.params.logUrl = logUrl;
    }

    public void setPackageName(String packageName) {
        this.params.packageName = packageName;
    }

    public void setPics(String pics) {
        this.params.pics = pics;
    }

    public void setPluginVersion(String pluginVersion) {
        this.params.pluginVersion = pluginVersion;
    }

    public void setSpaceVersion(String spaceVersion) {
        this.params.spaceVersion = spaceVersion;
    }

    public void setSuspendedVersion(String suspendedVersion) {
        this.params.suspendedVersion = suspendedVersion;
    }

    /**
     * A later call with an empty token therefore keeps the constructor's push token.
     */
    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        this.params.token = token;
    }

    public void setSpaceFeedbackQuestionId(String spaceFeedbackQuestionId) {
        this.params.spaceFeedbackQuestionId = spaceFeedbackQuestionId;
    }

    /**
     * Version code and name are separate parameters from the space, plugin and suspended versions
     * the constructor fills.
     */
    public void setVersionCode(String versionCode) {
        this.params.versionCode = versionCode;
    }


    public void setVersionName(String versionName) {
        this.params.versionName = versionName;
    }


    @Override
    public String getPath() {
        return "space/addFeedback";
    }

}
