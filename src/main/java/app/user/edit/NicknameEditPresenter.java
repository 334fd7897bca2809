/*
 * Edits the nickname: restores an edit flag from the screen's arguments, skips the inherited
 * user-info load on refresh, and closes the activity once the nickname update succeeds.
 */
package app.user.edit;

import android.os.Bundle;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;

import f1.u.e.f.view.country.AccountView;

public class NicknameEditPresenter extends UserInfoPresenter<AccountView> {
    public static final int EDIT_MODE_FIRST = 1;
    public static final int EDIT_MODE_SECOND = 2;
    public static final int EDIT_MODE_THIRD = 3;

    private int editFlag;

    @Override
    public void restoreState(Bundle transmitData) {
        super.restoreState(transmitData);
        // Bundle.getInt returns 0 when the key is absent, so a missing flag matches none of the
        // EDIT_MODE constants.
        this.editFlag = transmitData.getInt("edit_flag");
    }

    @Override
    public void onRefresh() {

    }

    public int getEditFlag() {
        return this.editFlag;
    }

    @Override
    public void onUserInfoUpdated() {
        this.activity.finish();
    }

    public void updateNickName(String nickName) {
        // Only a success tip is given, so a failure toasts the server message.
        updateUserInfoAndNotify(
                "",
                nickName,
                "",
                "",
                "",
                LibApplication.instance.getResources().getString(R.string.playmods_toast_user_info_update_nick_name_success),
                "");
    }
}
