package app.login;

import android.text.TextUtils;
import android.util.Patterns;

import app.util.ToastUtils;
import net.pro.playmods.R;

/**
 * Checks the login and register form fields; a field that fails shows why in a toast.
 */
public class InputValidator {

    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 20;

    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_email_invalid);
            return false;
        }
        return true;
    }

    public static boolean checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_code_empty);
            return false;
        }
        return true;
    }

    public static boolean checkPasswordLength(String password) {
        if (password == null || password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_password_length);
            return false;
        }
        return true;
    }

    public static boolean checkPasswordMatch(String password, String confirm) {
        if (!TextUtils.equals(password, confirm)) {
            ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_password_mismatch);
            return false;
        }
        return true;
    }
}
