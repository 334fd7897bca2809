/*
 * Shows and edits the user profile page. initView attaches one listener per row, and each listener
 * goes through the aspect layer and back into an on…Click method here. Those methods open dialogs
 * or screens, or call the presenter to change data. Display runs the other way: the fragment
 * registers with RefreshCache, and onUserInfoChanged reads UserCache and CountryCache to fill the
 * rows, also keeping gender and birthday for the dialogs.
 */
package app.user.info;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.CountryItemBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.activity.launch.ActivityLauncher;
import app.aidl.callback.PhotoChoiceResultListener;
import app.ui.holder.UserInfoHolder;
import app.ui.holder.UserInfoItemBinding;
import app.ui.refresh.BaseRefreshBindingFragment;
import user.cache.CountryCache;
import user.cache.DateUtils;
import user.cache.RefreshCache;
import user.cache.UserCache;
import app.dialog3.BirthdayDialog;
import app.dialog3.GenderSelectDialog;
import app.user.edit.AccountBindPresenter;
import f1.u.e.f.listener.IndexListener;
import f1.u.e.f.listener.PositionListener;
import f1.u.e.f.view.country.ProfileView;
import app.util.DialogManager;
import app.util.ImageLoader;

import java.util.List;

public class UserInfoFragment extends BaseRefreshBindingFragment<AccountBindPresenter, UserInfoHolder> implements ProfileView {

    /**
     * Last gender code from onUserInfoChanged, 0 until the first refresh; the gender dialog opens
     * preset to it.
     */
    private int gender;
    /**
     * Last birthday value from onUserInfoChanged, 0 until then; it is passed to the birthday
     * dialog as its starting date.
     */
    private int birthday;

    public UserInfoFragment() {

    }

    /**
     * Asks the application to pick one local photo; the chosen paths are handed to post and only
     * then given to presenter.uploadUserIcon.
     */
    public void onAvatarClick(View view) {
        LibApplication.instance.selectLocalPhotos(activity, null, 1, new PhotoChoiceResultListener.PhotoChoiceResultStub() {
            @Override
            public void onPhotosChosen(List<String> list) throws RemoteException {
                post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.uploadUserIcon(list);
                    }
                });
            }
        });
    }

    /**
     * Opens the edit screen, passing 2 and the nickname edit title string.
     */
    public void onNickNameClick(View view) {
        UserInfoEditFragment.launch(activity, 2,
                LibApplication.instance.getResources().getString(R.string.playmods_text_user_info_edit_nick_name));
    }

    /**
     * A pick only calls presenter.updateGender and leaves the gender field alone, so the row text
     * changes only when onUserInfoChanged runs again.
     */
    public void onGenderClick(View view) {
        GenderSelectDialog genderDialog = new GenderSelectDialog(activity);
        genderDialog.withGender(gender);
        genderDialog.withListener(new PositionListener() {
            @Override
            public void onPositionChanged(int genderIndex) {
                presenter.updateGender(genderIndex);
            }
        });
        DialogManager.getInstance().addDialogWithContext(genderDialog);
    }

    /**
     * As with gender, the selected value goes to presenter.updateBirthday, and the row waits for
     * the next onUserInfoChanged.
     */
    public void onBirthdayClick(View view) {
        BirthdayDialog birthdayDialog = new BirthdayDialog(activity);
        birthdayDialog.setDate(birthday);
        birthdayDialog.setOnDateChangeListener(new IndexListener() {
            @Override
            public void onIndexSelected(int birthday) {
                presenter.updateBirthday(birthday);
            }
        });
        DialogManager.getInstance().addDialogWithContext(birthdayDialog);
    }

    public void onCountryClick(View view) {
        CountryFragment.launch(activity);
    }

    /**
     * Opens the email binding screen only when UserCache reports no email; with an email already
     * bound, the tap does nothing.
     */
    public void onEmailClick(View view) {
        boolean emailBinded = UserCache.getInstance().hasEmail();
        if (!emailBinded) {
            UserInfoBindingEmailFragment.launch(activity);
            return;
        }
    }

    /**
     * The three account-binding rows leave all binding work to the presenter's handlers.
     */
    public void onGoogleClick(View view) {
        presenter.onGoogleBindClick();
    }

    public void onFacebookClick(View view) {
        presenter.onFacebookBindClick();
    }

    public void onTwitterClick(View view) {
        presenter.onTwitterBindClick();
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Paired with the unregister in onDestroy; without it onUserInfoChanged is never called when
        // the cache changes.
        RefreshCache.getInstance().add(this);
        // Listeners go on the label text views, not whole rows, so only those views react to taps.
        binding.avatarText.setOnClickListener(new AvatarClickListener(this));
        binding.nickName.nameText.setOnClickListener(new NickNameClickListener(this));
        bindRow(binding.genderField,
                R.string.playmods_190_user_info_gender,
                new GenderClickListener(this));
        bindRow(binding.birthdayField,
                R.string.playmods_190_user_info_birthday,
                new BirthdayClickListener(this));
        bindRow(binding.countryField,
                R.string.playmods_190_user_info_country,
                new CountryClickListener(this));
        bindRow(binding.emailField,
                R.string.playmods_190_user_info_email,
                new EmailClickListener(this));
        bindRow(binding.googleField,
                R.string.playmods_text_login_three_part_google,
                new GoogleClickListener(this));
        bindRow(binding.facebookField,
                R.string.playmods_text_login_facebook,
                new FacebookClickListener(this));
        bindRow(binding.twitterField,
                R.string.playmods_text_login_twitter,
                new TwitterClickListener(this));
    }

    /**
     * Opens this fragment in a titled host screen through ActivityLauncher, using the user info
     * title.
     */
    public static void start(Context context) {
        ActivityLauncher.startWithTitle(context, UserInfoFragment.class, LibApplication.instance.getString(R.string.playmods_text_user_info));
    }

    /**
     * Sets the row label from a string resource and makes that same label the tap target.
     */
    private void bindRow(UserInfoItemBinding row, int labelRes, View.OnClickListener clickListener) {
        row.nameText.setText(labelRes);
        row.nameText.setOnClickListener(clickListener);
    }

    /**
     * For a null or empty value, the text switches to its selected state and shows the fallback
     * string. For example, a null email shows the binding prompt as selected, while a set value is
     * shown as it is and the selection is cleared.
     */
    private void bindOptionalText(UserInfoItemBinding row, int fallbackRes, String value) {
        if (TextUtils.isEmpty(value)) {
            row.descText.setSelected(true);
            row.descText.setText(fallbackRes);
            return;
        }
        row.descText.setSelected(false);
        row.descText.setText(value);
    }

    @Override
    public String getPageName() {
        return "UserInfoFragment";
    }

    @Override
    public void onUserInfoChanged() {
        // UserCache must return a non-null bean here, since its fields are read without a check;
        // each call redraws the rows from it, so it can run many times.
        UserInfoBean bean = UserCache.getInstance().getUserInfo();
        new ImageLoader.ImageRequestBuilder()
                .context(activity)
                .model(bean.headIcon)
                .imageView(binding.avatarIcon)
                .circleCrop()
                .placeholder(R.drawable.icon_user_avatar)
                .load();
        binding.nickName.descText.setText(bean.nickName);
        setGender(bean.gender);
        birthday = ((UserInfoBean) UserCache.getInstance().getUserInfo()).birthday;
        setBirthday(birthday);
        // A matching country is marked selected and its name shown; no match falls back to the
        // unknown label.
        CountryItemBean countryItem = CountryCache.getInstance().selectCountry(bean.country);
        if (countryItem != null) {
            countryItem.isSelect = true;
            binding.countryField.descText.setText(countryItem.name);
        } else {
            binding.countryField.descText.setText(R.string.playmods_190_user_info_unknown);
        }
        bindOptionalText(binding.emailField, R.string.playmods_190_user_info_binding, bean.email);
        bindOptionalText(binding.googleField, R.string.playmods_190_user_info_binding, bean.google);
        bindOptionalText(binding.facebookField, R.string.playmods_190_user_info_binding, bean.facebook);
        bindOptionalText(binding.twitterField, R.string.playmods_190_user_info_binding, bean.twitter);
    }

    /**
     * Stores the code for the dialog, then maps 0 to unknown, 1 to the boy label and any other
     * value, such as 2 or -1, to the girl label.
     */
    private void setGender(int gender) {
        this.gender = gender;
        if (gender == 0) {
            binding.genderField.descText.setText(R.string.playmods_190_user_info_unknown);
            return;
        }
        if (gender == 1) {
            binding.genderField.descText.setText(R.string.playmods_190_dlg_gender_boy);
            return;
        }
        binding.genderField.descText.setText(R.string.playmods_190_dlg_gender_girl);
    }

    /**
     * Stores the value, then shows unknown for 0 and otherwise the text from DateUtils.formatDate.
     */
    private void setBirthday(int birthday) {
        this.birthday = birthday;
        if (birthday == 0) {
            binding.birthdayField.descText.setText(R.string.playmods_190_user_info_unknown);
            return;
        }
        binding.birthdayField.descText.setText(DateUtils.formatDate(birthday));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment from RefreshCache once the base class has torn down.
        RefreshCache.getInstance().remove(this);
    }
}
