package app.space.request;

import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.bean.response.check.CheckUpdateItemBean;

import request.ListRequest;

import java.util.List;

/**
 * Asks which of the given games have updates; the reply lists one item per game with an update.
 */
public class CheckUpdateRequest extends ListRequest<CheckUpdateItemBean> {

    public CheckUpdateRequest() {

    }

    /**
     * A null or empty list leaves packageNames unset rather than sending an empty string.
     */
    public void setPackageNames(List<String> packageNames) {
        if (packageNames != null && !packageNames.isEmpty()) {
            // Names are sent comma-joined, e.g. [a, b] becomes "a,b".
            params.packageNames = TextUtils.join(",", packageNames);
        }
    }

    @Override
    public String getPath() {
        return "space/checkUpdateForGamesNew";
    }
}
