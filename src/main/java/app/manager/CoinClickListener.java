package app.manager;

import android.view.View;

/**
 * Opens the About page via openBindPage, despite the class name.
 */
public class CoinClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public CoinClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.openBindPage();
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
