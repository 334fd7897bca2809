/*
 * List view contract for pages of TorsanorGameItem, with no added methods.
 */
package torsanor.records.view;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.list.ListPresenterView;

public interface TorsanorRecordsListView extends ListPresenterView<TorsanorGameItem> {
}
