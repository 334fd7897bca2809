/*
 * Joins ArchiveListModel, ArchiveListCallback and StateListener into one type, adding no members.
 */
package app.contract.ext;

import archive.callback.ArchiveListCallback;
import archive.model.ArchiveListModel;
import app.callback4.StateListener;

public interface DetailView extends ArchiveListModel, ArchiveListCallback
        , StateListener {

}
