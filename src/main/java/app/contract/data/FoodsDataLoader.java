/*
 * Fixes ListPresenterView to TkFoodsBean items, adding no members of its own.
 */
package app.contract.data;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;

import app.list.ListPresenterView;

public interface FoodsDataLoader extends ListPresenterView<TkFoodsBean> {


}
