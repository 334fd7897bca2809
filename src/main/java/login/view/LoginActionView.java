package login.view;

import app.list.BaseListCallback;

/**
 * A login page: shows and hides its loading state and hears when a login went through.
 */
public interface LoginActionView extends BaseListCallback {

    void showLoading();

    void hideLoading();

    void showError(String title, String message);

    void onActionDone();
}
