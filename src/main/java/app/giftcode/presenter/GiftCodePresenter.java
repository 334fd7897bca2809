/*
 * Pages through the current user's gift codes. Each loadPage first runs the base paging step, then
 * sends a UserGiftListRequest for that page, answered through the inherited page callback;
 * restoreState adds nothing to the base.
 */
package app.giftcode.presenter;

import android.os.Bundle;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import app.giftcode.view.GameGiftCodeView;
import app.net.gift.UserGiftListRequest;
import request.PagedRequest;
import app.ui.page.ListPresenter;

public class GiftCodePresenter extends ListPresenter<GameGiftCodeView, GiftCodeBean> {

    @Override
    public void loadPage(int page) {
        super.loadPage(page);
        PagedRequest<GiftCodeBean> request = new UserGiftListRequest();
        request.withPage(page);
        sendRequest(request, this.pageCallback);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
    }
}
