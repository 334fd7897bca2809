/*
 * Pager view contract that adds nothing to PagerListener.
 */
package torsanor.records.view;

import app.list.PagerListener;

public interface TorsanorRecordsBaseView extends PagerListener {

}
