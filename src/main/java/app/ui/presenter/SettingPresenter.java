package app.ui.presenter;

import app.ui.contract.SettingView;
import app.ui.page.BasePresenter;

/**
 * @类名: SettingPresenter
 */
public class SettingPresenter extends BasePresenter<SettingView> {
}
