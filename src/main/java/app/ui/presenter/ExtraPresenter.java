package app.ui.presenter;

import app.ui.contract.ExtraView;
import app.ui.page.BasePresenter;

/**
 * @类名: ExtraPresenter
 */
public class ExtraPresenter extends BasePresenter<ExtraView> {
}
