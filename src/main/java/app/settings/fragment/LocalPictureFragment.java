/*
 * Photo picker list: position 0 is a camera entry that starts taking a photo, and every other
 * position is a local photo. In single-select mode, a tap on a photo or a newly taken photo
 * submits the selection at once. In multi-select mode, taps toggle paths in the presenter's
 * selection, capped by isSelectionFull, and the toolbar title and a confirm menu follow the
 * selection. Every submission goes through submitPhotoSelection to presenter.onPhotosChosen.
 */
package app.settings.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.ui.localphoto.LocalPhotoAdapterHolder;
import app.ui.localphoto.LocalPhotoViewHolder;
import app.tools.LocalPhotoFragment;
import app.settings.view.LocalPhotoView;
import app.base.ui.LinearRecycleFragment;
import app.util.Dimens;
import app.util.ToastUtils;
import app.recycler.list.BaseNewHolder;

import net.pro.playmods.R;

import app.ui.holder.RecycleViewBinding;

public class LocalPictureFragment extends LinearRecycleFragment<LocalPhotoFragment, LocalPhotoBean, RecycleViewBinding> implements LocalPhotoView {
    @Override
    public int getMenuId() {
        // Single-select shows no menu because a tap already submits. Multi-select shows the
        // confirm menu, and selecting it submits.
        return this.presenter.isSingleSelect() ? 0 : R.menu.menu_sure;
    }

    @Override
    public String getPageName() {
        return "LocalPictureFragment";
    }

    @Override
    public void onItemClick(View view, int i, LocalPhotoBean localPhotoBean) {
        super.onItemClick(view, i, localPhotoBean);
        if (this.presenter.isSingleSelect()) {
            // Single-select: position 0 takes a photo. Any other position adds its path and
            // submits at once, with no redraw or title update.
            if (i == 0) {
                this.presenter.startTakePhoto();
            } else {
                this.presenter.getSelectedPaths().add(localPhotoBean.filePath);
                submitPhotoSelection();
            }
            return;
        }
        // Multi-select refuses the camera with a toast when the selection is full, because
        // showPhoto would add the new photo to it.
        if (i == 0) {
            if (this.presenter.isSelectionFull()) {
                ToastUtils.getInstance().showLongToast(this.activity.getResources().getString(com.dalbera.lib.R.string.playmods_toast_photo_num_not_more_than_three, String.valueOf(this.presenter.getMaxSelect())));
                return;
            }
            this.presenter.startTakePhoto();
        } else if (this.presenter.isSelected(localPhotoBean.filePath)) {
            this.presenter.removeSelected(localPhotoBean.filePath);
            this.adapter.notifyItemChanged(i);
        } else {
            // A full selection refuses new photos with a toast that shows getMaxSelect. For
            // example, with a maximum of 3 and 3 selected, a fourth tap only shows the toast and
            // returns before the title update.
            if (this.presenter.isSelectionFull()) {
                ToastUtils.getInstance().showLongToast(this.activity.getResources().getString(com.dalbera.lib.R.string.playmods_toast_photo_num_not_more_than_three, String.valueOf(this.presenter.getMaxSelect())));
                return;
            }
            this.presenter.addSelected(localPhotoBean.filePath);
            this.adapter.notifyItemChanged(i);
        }
        setToolbarTitle(this.presenter.getTitle());
    }

    @Override
    public void showPhoto(LocalPhotoBean localPhotoBean) {
        // The new photo is selected before the mode check, so in single-select it is part of the
        // submitted paths.
        this.presenter.addSelected(localPhotoBean.filePath);
        if (this.presenter.isSingleSelect()) {
            submitPhotoSelection();
            return;
        }
        // Inserted at index 1, just after the camera cell at 0, and reported to the adapter as a
        // single insertion.
        this.items.add(1, localPhotoBean);
        this.adapter.notifyItemInserted(1);
        setToolbarTitle(this.presenter.getTitle());
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        int i = Dimens.dp5;
        this.recyclerView.setPadding(i, i, i, i);
        this.recyclerView.setHorizontalDrawable(null);
        this.recyclerView.setVerticalDrawable(null);
        this.recyclerView.setDividerHeight(5.0f);
        this.recyclerView.setDividerWidth(5.0f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item submits the selection, and the event is reported as handled.
        submitPhotoSelection();
        return true;
    }

    @Override
    public int getPageLayoutId() {
        return 3;
    }

    @Override
    public int getItemLayout(Context context, int i) {
        return i == 0 ? R.layout.fragment_local_picture_camera : R.layout.fragment_local_picture_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int i) {
        // View type 0 gets the camera holder. Each photo holder gets the presenter's selected-path
        // collection.
        return i == 0 ? new LocalPhotoViewHolder(view, this.adapter) : new LocalPhotoAdapterHolder(view, this.adapter).setSelectedPaths(this.presenter.getSelectedPaths());
    }

    public void submitPhotoSelection() {
        this.presenter.onPhotosChosen(this.presenter.getSelectedPaths());
    }

    public void setToolbarTitle(CharSequence charSequence) {
        this.actionBar.setTitle(charSequence);
    }
}
