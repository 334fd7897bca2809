/*
 * Fetches the splash screen config on each refresh: after the base refresh it sends an
 * OpenScreenConfRequest whose dispatcher runs the base handling first on either outcome and then
 * calls showInitScreen, so the splash view hears back whether the request succeeds or fails.
 */
package app.init;

import com.dalbera.android.bean.common.InitScreenBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.net.download.OpenScreenConfRequest;
import app.ui.page.BasePresenter;
import callback.CallbackDispatcher;
import splash.SplashView;

public class InitScreenPresenter extends BasePresenter<SplashView> {

    @Override
    public void onRefresh() {
        super.onRefresh();
        sendRequest(new OpenScreenConfRequest(), new CallbackDispatcher<InitScreenBean>() {
            @Override
            public void onFailure(EntityResponseBean<InitScreenBean> response) {
                super.onFailure(response);
                // On failure the splash gets null; the screen config from the response is passed
                // only on the success path.
                view.showInitScreen(null);
            }

            @Override
            public void onSuccess(EntityResponseBean<InitScreenBean> response) {
                super.onSuccess(response);
                view.showInitScreen(response.data);
            }
        });
    }
}
