/*
 * Adds nothing to its base presenter beyond binding it to SettingsMixView.
 */
package app.tools;

import app.settings.view.SettingsMixView;
import app.ui.page.BasePresenter;

public class SimpleFragment extends BasePresenter<SettingsMixView> {
}
