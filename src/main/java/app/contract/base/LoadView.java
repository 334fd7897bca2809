/*
 * Gives ArchiveListModel a second name, adding no members of its own.
 */
package app.contract.base;

import archive.model.ArchiveListModel;

public interface LoadView extends ArchiveListModel {


}
