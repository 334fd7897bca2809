/*
 * Detail screen contract: display one gift code, or an empty state.
 */
package app.giftcode.view;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import app.list.BaseListCallback;

public interface GiftCodeDetailView extends BaseListCallback {

    void showGiftCode(GiftCodeBean bean);

    void showEmpty();
}
