package login.view;

import app.list.BaseListCallback;

/**
 * The page that runs a Google or Twitter sign-in.
 */
public interface RegisterPageView extends BaseListCallback {
}
