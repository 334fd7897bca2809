/*
 * Binds the login screen: email and password inputs, an email-choice panel, forget-password and
 * register texts, a login button, a third-party login panel and a privacy text. Each inflate
 * overload ends in bindView, which takes a ScrollView root and finds each child under it by id.
 * All ids and the default layout come from com.dalbera.plugin.login.google.R. The email-choice and
 * third-party areas are nested holders built through attach, so their own views are reached
 * through those fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.lib.widget.text.ReverseTextColorView;
import com.dalbera.plugin.login.google.R;
import com.dalbera.plugin.login.widget.LoginBtn;
import com.dalbera.plugin.login.widget.LoginInputView;

/**
 * 登录界面
 */
public final class LoginHolder extends BaseViewHolder {

    public ScrollView root;

    /**
     * 邮箱/账号
     */
    public LoginInputView emailInput;

    /**
     * 密码
     */
    public LoginInputView pwdInput;

    public EmailChoiceBinding emailChoicePanel;

    /**
     * 忘记密码
     */
    public ReverseTextColorView forgetPwdView;

    /**
     * 登录按钮
     */
    public LoginBtn loginButton;

    /**
     * 注册
     */
    public ReverseTextColorView registerView;

    public LoginThreePartHolder threePartPanel;

    /**
     * 隐私协议
     */
    public TextView privacyView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public LoginHolder bindView(View view, View parent, int position) {
        // The root must be a ScrollView; with a null view the parent is cast instead.
        this.root = (ScrollView) (view == null ? parent : view);
        this.emailInput = root.findViewById(R.id.fragment_login_email);
        this.pwdInput = root.findViewById(R.id.fragment_login_pwd);
        // EmailChoiceBinding is attached like the other nested holders, so its child view must
        // hold the layout that type expects.
        this.emailChoicePanel = new EmailChoiceBinding().attach(root.findViewById(R.id.layout_email_choice));
        this.forgetPwdView = root.findViewById(R.id.fragment_login_forget_pwd);
        this.loginButton = root.findViewById(R.id.fragment_login_btn);
        this.registerView = root.findViewById(R.id.fragment_login_register);
        // The third-party area is a separate LoginThreePartHolder, and its buttons are not fields
        // of this class.
        this.threePartPanel = new LoginThreePartHolder().attach(root.findViewById(R.id.fragment_login_three_part));
        this.privacyView = root.findViewById(R.id.fragment_login_privacy);

        return this;
    }

    @Override
    public LoginHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_login);
    }

    @Override
    public LoginHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public LoginHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // With a non-null parent, attachToRoot true makes LayoutInflater return the parent, which
        // then becomes root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public LoginHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed view type 1.
        return 1;
    }
}
