/*
 * View callback for item lists that receives a PurchaseConfig action and a refresh request.
 */
package app.action.view;

import app.list.BaseListCallback;
import app.pay.bean.PurchaseConfig;

public interface ItemActionView extends BaseListCallback {

    void onAction(PurchaseConfig bean);
    
    void onRefresh4();

}
