/*
 * Fixes ListPresenterView to TkEggBean items, adding no members of its own.
 */
package app.contract.data;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.list.ListPresenterView;

public interface EggDataLoader extends ListPresenterView<TkEggBean> {


}
