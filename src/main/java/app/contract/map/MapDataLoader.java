/*
 * Fixes ListPresenterView to TkMapBean items, adding no members of its own.
 */
package app.contract.map;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import app.list.ListPresenterView;

public interface MapDataLoader extends ListPresenterView<TkMapBean> {
}
