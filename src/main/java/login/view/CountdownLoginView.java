package login.view;

import app.list.BaseListCallback;
import login.callback.CountdownListener;

/**
 * A form that asks for a verification code and shows the resend countdown.
 */
public interface CountdownLoginView extends BaseListCallback, CountdownListener {
}
