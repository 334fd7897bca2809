/*
 * During data initialisation, after the superclass setup, asks the shared ArchiveConfigCache for
 * the config bound to a fixed package name. The result is forwarded to the MainView: a received
 * GameConfig is passed to loadInfo, and a failed check dismisses the view through onDismiss2.
 */
package app.catalog.fragment.account;

import archive.callback.ArchiveInfoCallback;
import archive.helper.action.ArchiveConfigCache;
import archive.presenter.ArchivePresenter;
import app.contract.view.MainView;
import app.game.config.GameConfig;

public class AccountFragment extends ArchivePresenter<MainView> {
    @Override
    public void initData() {
        super.initData();

        ArchiveConfigCache.getInstance().fetchBean("com.tocaboca.tocalifeworld", new ArchiveInfoCallback() {
            @Override
            public void onArchiveInfo(GameConfig gameConfig) {
                ((MainView) view).loadInfo(gameConfig);
            }

            @Override
            public void checkFail() {
                ((MainView) view).onDismiss2();
            }
        });
    }
}
