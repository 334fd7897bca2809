/*
 * Holder typed with the LocalPictureCameraHolder binding; bind adds nothing to BaseNewHolder.bind,
 * so all it shows comes from that base binding and the layout.
 */
package app.ui.localphoto;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.LocalPictureCameraHolder;

public class LocalPhotoViewHolder extends BaseNewHolder<LocalPhotoBean, LocalPictureCameraHolder> {

    public LocalPhotoViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LocalPhotoBean data, int position) {
        super.bind(data, position);
    }
}
