/*
 * List view for local photos that can show one chosen photo.
 */
package app.settings.view;

import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.list.ListPresenterView;

public interface LocalPhotoView extends ListPresenterView<LocalPhotoBean> {

    void showPhoto(LocalPhotoBean item);
}
