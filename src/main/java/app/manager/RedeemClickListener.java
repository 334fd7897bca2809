package app.manager;

import android.view.View;

/**
 * Opens game tools via openRedeemPage, despite the class name.
 */
public class RedeemClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public RedeemClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.openRedeemPage();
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
