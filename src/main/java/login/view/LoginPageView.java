package login.view;

import app.list.BaseListCallback;

/**
 * The page that runs a share to another app.
 */
public interface LoginPageView extends BaseListCallback {
}
