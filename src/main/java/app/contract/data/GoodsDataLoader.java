/*
 * Fixes ListPresenterView to TkGoodsBean items, adding no members of its own.
 */
package app.contract.data;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.list.ListPresenterView;

public interface GoodsDataLoader extends ListPresenterView<TkGoodsBean> {



}
