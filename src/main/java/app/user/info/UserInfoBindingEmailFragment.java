/*
 * Page for binding an email address, reusing the registration form of RegisterBaseFragment with an
 * EmailBindPresenter. launch opens it with the bind-email string as title, and initView relabels
 * the form's submit button with the same string once the base class has built the view.
 */
package app.user.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;

import app.activity.launch.ActivityLauncher;
import app.login.fragment.RegisterBaseFragment;
import app.user.edit.EmailBindPresenter;
import f1.u.e.f.view.country.CountryPickerView;

public class UserInfoBindingEmailFragment extends RegisterBaseFragment<EmailBindPresenter> implements CountryPickerView {

    public static void launch(Context context) {

        ActivityLauncher.startWithTitle(
                context,
                UserInfoBindingEmailFragment.class,
                LibApplication.instance.getResources().getString(R.string.playmods_190_bing_email)
        );
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);

        binding.submitButton.setText(R.string.playmods_190_bing_email);
    }

    @Override
    public String getPageName() {
        return "UserInfoBindingEmailFragment";
    }
}
