/*
 * Adds nothing to its base presenter beyond binding it to SettingsBaseView.
 */
package app.tools;

import app.settings.view.SettingsBaseView;
import app.ui.page.BasePresenter;

public class PlaceholderFragment extends BasePresenter<SettingsBaseView> {
}
