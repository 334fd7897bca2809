/*
 * Joins ArchiveListModel and ArchiveShareStatusCallback into one type, adding no members.
 */
package app.contract.base;

import archive.callback.ArchiveShareStatusCallback;
import archive.model.ArchiveListModel;

public interface ProgressView extends ArchiveListModel, ArchiveShareStatusCallback {

}
