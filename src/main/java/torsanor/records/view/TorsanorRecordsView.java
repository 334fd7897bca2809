/*
 * List view contract for TorsanorGameItem pages, with no added methods.
 */
package torsanor.records.view;

import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import app.list.ListPresenterView;

public interface TorsanorRecordsView extends ListPresenterView<TorsanorGameItem> {
}
