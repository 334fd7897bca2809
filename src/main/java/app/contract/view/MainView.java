/*
 * Gathers ArchiveModel, ArchiveView, ViewHolderBinder<Integer>, ActionCallback's onDone and
 * AppInstallListener into one interface, adding nothing itself.
 */
package app.contract.view;

import archive.model.ArchiveModel;
import archive.view.ArchiveView;
import app.callback3.ActionCallback;
import app.plugin.lifecycle.AppInstallListener;
import app.callback4.ViewHolderBinder;

public interface MainView
        extends
        ArchiveModel
        , ViewHolderBinder<Integer>
        , ActionCallback
        , ArchiveView, AppInstallListener {

}
