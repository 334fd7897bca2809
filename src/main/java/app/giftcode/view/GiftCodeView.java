/*
 * View contract for a paged list of GiftCodeBean items.
 */
package app.giftcode.view;

import com.dalbera.android.bean.giftcode.GiftCodeBean;

import app.list.ListPresenterView;

public interface GiftCodeView extends ListPresenterView<GiftCodeBean> {

}
