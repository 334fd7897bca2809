/*
 * Binds a registration form layout made of a FrameLayout root with several parts. It holds inputs
 * for email, code, password, password confirmation and invitation code, plus a code button, a
 * submit button and an email choice section. bindView casts the root, looks up each widget by id
 * and wraps the email choice view in a new holder. The inflate overloads all end in one call that
 * inflates a layout and passes it to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.login.google.R;
import com.dalbera.plugin.login.widget.LoginBtn;
import com.dalbera.plugin.login.widget.LoginInputView;

public final class RegisterHolder extends ViewBinder {

    public LoginInputView emailInput;
    public LoginInputView codeInput;
    public SolidTextView codeButton;
    public LoginInputView pwdInput;
    public LoginInputView pwdConfirmInput;
    public LoginInputView invitationInput;
    public LoginBtn submitButton;
    public EmailChoiceBinding emailChoice;
    public FrameLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public RegisterHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The view must be a FrameLayout. With view and parent both null, the first lookup throws
        // NullPointerException.
        this.rootLayout = (FrameLayout) (inflateView);
        // Each input is a LoginInputView, and an id that names another view type throws
        // ClassCastException on assignment.
        this.emailInput = this.rootLayout.findViewById(R.id.fragment_register_email);
        this.codeInput = this.rootLayout.findViewById(R.id.fragment_register_code);
        this.codeButton = this.rootLayout.findViewById(R.id.fragment_register_code_btn);
        this.pwdInput = this.rootLayout.findViewById(R.id.fragment_register_pwd);
        // The confirmation input has its own id, separate from the first password input.
        this.pwdConfirmInput = this.rootLayout.findViewById(R.id.fragment_register_pwd_second);
        this.invitationInput = this.rootLayout.findViewById(R.id.fragment_register_invitation_code);
        this.submitButton = this.rootLayout.findViewById(R.id.fragment_register_btn);
        // A new EmailChoiceBinding is made on each bind, and a missing id passes null to attach.
        this.emailChoice = new EmailChoiceBinding().attach(this.rootLayout.findViewById(R.id.layout_email_choice));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public RegisterHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated with no parent, so the form layout itself is bound.
        return inflate(inflater, R.layout.fragment_register);
    }

    @Override
    public RegisterHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public RegisterHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public RegisterHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, LayoutInflater returns root, so root must be a FrameLayout for the
        // cast in bindView.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
