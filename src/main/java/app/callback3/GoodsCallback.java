/*
 * Callback that hands over a chosen TkGoodsBean; the food display manager uses it to open that
 * item's details.
 */
package app.callback3;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

/**
 * 物品回调
 */
public interface GoodsCallback {

    void onSelected(TkGoodsBean goodsBean);

}
