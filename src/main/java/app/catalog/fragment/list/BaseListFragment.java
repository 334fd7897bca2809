/*
 * Empty presenter base bound to a ResultListener view; it declares no members of its own.
 */
package app.catalog.fragment.list;

import app.contract.data.ResultListener;
import app.ui.page.BasePresenter;

public class BaseListFragment extends BasePresenter<ResultListener> {

}
