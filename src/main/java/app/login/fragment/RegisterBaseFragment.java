/*
 * Shared registration form with email, verification code, password and confirmation, and an
 * optional invitation code. The fragment listens to the singleton CodeCountdown from initData
 * until onDestroy. While the countdown runs, the code button shows the seconds left and is
 * disabled; when it ends, the send label comes back. Clicks on the code and submit buttons pass
 * through their listener classes back to onSendCodeClicked and onRegisterClicked, which validate
 * input before calling the presenter.
 */
package app.login.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.plugin.login.google.R;
import com.dalbera.plugin.login.widget.LoginInputView;

import app.login.CodeCountdown;
import app.login.InputValidator;
import app.login.ui.BaseInviteCodePresenter;
import app.ui.holder.RegisterHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.InputMethodHelper;
import login.view.CountdownLoginView;

public abstract class RegisterBaseFragment<Presenter extends BaseInviteCodePresenter> extends BaseRefreshBindingFragment<Presenter, RegisterHolder> implements CountdownLoginView {

    @Override
    public void onCountdownFinish() {
        // Makes the button clickable again so the user can ask for another code.
        binding.codeButton.setClickable(true);
        binding.codeButton.setText(R.string.playmods_190_register_code_send);
    }

    /**
     * An email that InputValidator.checkEmail rejects ends the click with no call to the
     * presenter.
     */
    public void onSendCodeClicked() {
        String email = binding.emailInput.getText().toString();
        if (!InputValidator.checkEmail(email)) {
            return;
        }
        presenter.bindInviteCode(email);
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Disabling the button stops a second code request during the countdown; with 42 seconds
        // left it shows "42".
        binding.codeButton.setClickable(false);
        binding.codeButton.setText(String.format("%s", seconds));
    }

    /**
     * Checks run in a fixed order of email, code, password length and password match, and the
     * first failure stops the submit; the invitation code is not validated and may be empty.
     */
    public void onRegisterClicked() {
        String email = binding.emailInput.getText().toString();
        if (!InputValidator.checkEmail(email)) {
            return;
        }
        String code = binding.codeInput.getText().toString();
        if (!InputValidator.checkCode(code)) {
            return;
        }
        String password = binding.pwdInput.getText().toString();
        if (!InputValidator.checkPasswordLength(password)) {
            return;
        }
        String confirm = binding.pwdConfirmInput.getText().toString();
        if (!InputValidator.checkPasswordMatch(password, confirm)) {
            return;
        }
        String invitation = binding.invitationInput.getText().toString();
        // The keyboard is hidden only after every check has passed.
        InputMethodHelper.getInstance().hideKeyboardForActivity(activity);
        presenter.submitForm(email, code, password, invitation);
    }

    @Override
    public void initData() {
        super.initData();
        CodeCountdown.getInstance().addListener(this);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // An invite code already held by the presenter fills the field; a null or empty one leaves
        // the field as it is.
        if (!TextUtils.isEmpty(presenter.inviteCode)) {
            binding.invitationInput.setText(presenter.inviteCode);
        }
        binding.codeButton.setOnClickListener(new SendCodeClickListener(this));
        // resume a countdown that is still running
        int sec = CodeCountdown.getInstance().getSeconds();
        // A value of 0 or less puts the button in its idle, clickable state with the send label.
        if (sec > 0) {
            onCountdownTick(sec);
        } else {
            onCountdownFinish();
        }
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
        LoginInputView.setShowOnTouch(binding.emailInput, binding.codeInput,
                binding.pwdInput, binding.pwdConfirmInput, binding.invitationInput);
        // The submit button watches only the four required inputs; the invitation field is left
        // out.
        binding.submitButton.bindTextWatchers(binding.emailInput, binding.codeInput,
                binding.pwdInput, binding.pwdConfirmInput);

        binding.emailChoice.root.bindEditText(binding.emailInput);
        // Touching any of these other controls hides the email choice view bound to the email
        // input.
        binding.emailChoice.root.bindHideOnTouch(binding.codeInput, binding.codeButton, binding.pwdInput,
                binding.pwdConfirmInput, binding.invitationInput, binding.submitButton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener in initData, so the singleton stops calling into this
        // fragment once it is destroyed.
        CodeCountdown.getInstance().removeListener(this);
    }

}
