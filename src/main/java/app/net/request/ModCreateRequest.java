/*
 * Builds a single-object request to mod/create whose response is a String. Each setter writes one
 * value into the inherited params, and several of them first turn the value into text. This
 * includes the tag list, which is flattened to a comma-separated string of ids.
 */
package app.net.request;

import android.text.TextUtils;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import java.util.ArrayList;
import java.util.List;

import request.ObjectRequest;

public class ModCreateRequest extends ObjectRequest<String> {

    public void setGameId(String gameId) {
        this.params.gameId = gameId;
    }

    public void setRealPackageName(String realPackageName) {
        this.params.realPackageName = realPackageName;
    }

    /**
     * Stored as text, so a version code of 42 becomes "42".
     */
    public void setVersionCode(int versionCode) {
        this.params.versionCode = String.valueOf(versionCode);
    }

    public void setVersionName(String versionName) {
        this.params.versionName = String.valueOf(versionName);
    }

    /**
     * Collects each tag's id in list order and joins them with commas: ids 3 and 7 become "3,7",
     * and an empty list gives an empty string.
     */
    public void setModTagIds(List<ModItemTypeBean> list) {
        List<Integer> ids = new ArrayList<>();
        for (ModItemTypeBean bean: list) {
            ids.add(bean.id);
        }
        this.params.modTagIdList = TextUtils.join(",", ids);
    }

    public void setOtherMod(String otherMod) {
        this.params.otherMod = otherMod;
    }

    @Override
    public String getPath() {
        return "mod/create";
    }
}
