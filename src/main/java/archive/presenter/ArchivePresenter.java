/*
 * Restricts the base presenter to models implementing ArchiveModel; it adds no behavior of its
 * own.
 */
package archive.presenter;

import app.ui.page.BasePresenter;
import archive.model.ArchiveModel;

public class ArchivePresenter<Model extends ArchiveModel> extends BasePresenter<Model> {

}
