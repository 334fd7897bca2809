/*
 * Base fragment for pages that show install status text in an XapkInstallBinding layout.
 * Subclasses call setInstallInfo, which throttles updates and hands the text change to post rather
 * than touching the view directly.
 */
package app.splits.fragment;

import app.ui.page.BasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.Logger2;

import app.ui.holder.XapkInstallBinding;

public abstract class BaseXApkFragment<Presenter extends BasePresenter> extends
        BaseRefreshBindingFragment<Presenter, XapkInstallBinding> {

    private static final String TAG = BaseXApkFragment.class.getSimpleName();

    public void setInstallInfo(String info) {
        // 限制刷新频率，40ms 内只更新一次
        if (System.currentTimeMillis() - lastUpdateTime > 40L) {
            lastUpdateTime = System.currentTimeMillis();
            post(new Runnable() {
                @Override
                public void run() {
                    Logger2.infoChunked(TAG, "setInstallInfo", info);
                    binding.fragmentXapkInstallLayoutInfo.setText(info);
                }
            });
        }
    }

    /**
     * Epoch milliseconds of the last accepted update; it starts at 0, so the first call always
     * passes the check.
     */
    private long lastUpdateTime;

}
