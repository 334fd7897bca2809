/*
 * Archive list presenter that only inherits PagerListener's methods.
 */
package ui.list;

import app.list.PagerListener;

public interface ArchiveListPresenter extends PagerListener {
}
