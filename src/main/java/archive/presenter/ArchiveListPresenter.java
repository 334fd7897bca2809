/*
 * Ties the generic list presenter to ArchiveBean items and to any model implementing
 * ArchiveListModel; it adds no behavior of its own.
 */
package archive.presenter;

import com.dalbera.archive.bean.ArchiveBean;

import app.ui.page.ListPresenter;
import archive.model.ArchiveListModel;

public class ArchiveListPresenter<Model extends ArchiveListModel> extends ListPresenter<Model, ArchiveBean> {

}
