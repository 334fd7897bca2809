package app.manager;

import android.view.View;

/**
 * Loads game tools via openCoinPage, despite the class name.
 */
public class SubscribeClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public SubscribeClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCoinPage();
    }
}
