/*
 * Minimal page that inflates R.layout.fragment_un_open, reports "UnOpenFragment" as its page name
 * and leaves onDismiss2, onClear and onLoadMore empty.
 */
package app.main.ui;

import net.pro.playmods.R;

import app.base.ui.BaseFragment;

public class UnOpenFragment extends BaseFragment {
    @Override
    public void onDismiss2() {

    }

    @Override
    public String getPageName() {
        return "UnOpenFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_un_open;
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onLoadMore() {

    }
}
