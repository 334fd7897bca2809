/*
 * Edits one user-info field chosen by an edit flag that launch puts in the intent; the presenter's
 * getEditFlag drives all the branches. Flag 2 means nickname editing: the input is prefilled from
 * UserCache, the menu shows save, and the text goes to the presenter once ViewHelper accepts it.
 * Flag 3 only changes the menu. The clear button empties the input through ClearTextClickListener.
 */
package app.user.info;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.activity.launch.ActivityLauncher;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ViewHelper;
import user.cache.UserCache;
import app.user.edit.NicknameEditPresenter;
import f1.u.e.f.view.country.AccountView;
import app.ui.holder.NickNameEditHolder;

public class UserInfoEditFragment extends
        BaseRefreshBindingFragment<NicknameEditPresenter, NickNameEditHolder> implements AccountView {

    public static void launch(Context context, int editFlag, String title) {

        Intent intent = new Intent();
        intent.putExtra("edit_flag", editFlag);

        ActivityLauncher.startWithTitleIntent(
                context,
                UserInfoEditFragment.class,
                title,
                intent
        );
    }

    @Override
    public int getMenuId() {

        switch (presenter.getEditFlag()) {
            case 2:
                return R.menu.menu_save;

            case 3:
                return R.menu.menu_sure;

            default:
                return super.getMenuId();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item reaches this path; when checkNickName returns false, nothing is sent and
        // the page stays open.
        if (presenter.getEditFlag() == 2
                && ViewHelper.getInstance().checkNickName(binding.nickNameInput)) {
            String nickName = binding.nickNameInput.getText().toString();
            presenter.updateNickName(nickName);
        }

        return true;
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);

        // Prefilling happens only for flag 2, with the cursor placed after the last character,
        // e.g. at 5 for a five-letter name; the cached nickName must not be null, since its length
        // is read.
        if (presenter.getEditFlag() == 2) {
            String nickName = ((UserInfoBean) UserCache.getInstance().getUserInfo()).nickName;
            binding.nickNameInput.setText(nickName);
            binding.nickNameInput.setSelection(nickName.length());
            binding.nickNameContent.setVisibility(View.VISIBLE);
        }

        binding.clearButton.setOnClickListener(new ClearTextClickListener(this));
    }

    /**
     * The view argument is unused; it only matches the listener's call.
     */
    public void clearNickname(View view) {
        binding.nickNameInput.getText().clear();
    }

    @Override
    public String getPageName() {
        return "UserInfoEditFragment";
    }
}
