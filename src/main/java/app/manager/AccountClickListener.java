package app.manager;

import android.view.View;

/**
 * Opens the presenter's app-manage page from the apk manager row.
 */
public class AccountClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public AccountClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.openVipPage();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
