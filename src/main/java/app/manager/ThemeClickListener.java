package app.manager;

import android.view.View;

/**
 * Loads the app list via openThemeSettings, despite the class name.
 */
public class ThemeClickListener implements View.OnClickListener {

    public final ManagerFragment fragment;

    public ThemeClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openThemeSettings();
    }
}
