/*
 * Joins ArchiveListModel, StateListener and ArchiveShareStatusCallback into one type, adding no
 * members.
 */
package app.contract.ext;

import archive.callback.ArchiveShareStatusCallback;
import archive.model.ArchiveListModel;
import app.callback4.StateListener;

public interface ControlView extends ArchiveListModel, StateListener
        , ArchiveShareStatusCallback{
}
