/*
 * Binds one local photo cell. It shows a placeholder color, then loads the image at a third of the
 * screen width. When the photo's path is in the shared selected list, it marks the cell selected
 * with its 1-based order.
 */
package app.ui.localphoto;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.drawable.target.CallbackTarget;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.LocalPictureItemHolder;
import app.util.ImageLoader;

import net.pro.playmods.R;

import java.util.List;

public class LocalPhotoAdapterHolder extends BaseNewHolder<LocalPhotoBean, LocalPictureItemHolder> {

    /**
     * Shared list supplied through setSelectedPaths; it must be set before bind, which reads it
     * without a null check.
     */
    private List<String> selectedPaths;

    public LocalPhotoAdapterHolder(@NonNull View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LocalPhotoBean data, int position) {
        super.bind(data, position);
        binding.pictureIcon.setImageResource(R.color.color_bg);
        // The tag pairs the view with the path it currently shows; on recycling it is overwritten,
        // so a late result for an old path no longer matches.
        binding.pictureIcon.setTag(data.filePath);
        new ImageLoader.ImageRequestBuilder()
                .context(getContext())
                .model(data.filePath)
                .placeholderDefault()
                .size(DalberaApplication.instance2.screenWidth / 3)
                .target(new CallbackTarget() {
                    @Override
                    public void onResult(int id, String tag, Drawable resource) {
                        // Results whose tag differs from the view's current tag are dropped, which
                        // keeps a stale image off a reused cell.
                        if (binding.pictureIcon.getTag() == null || tag.equalsIgnoreCase(binding.pictureIcon.getTag().toString()))
                            binding.pictureIcon.setImageDrawable(resource);
                    }
                }.setTag(data.filePath).setId(position))
                .load();
        int index = selectedPaths.indexOf(data.filePath);
        if (index >= 0) {
            // Index 0 shows 1 and index 2 shows 3; unselected cells keep their old number but are
            // drawn unselected.
            binding.pictureIcon.setPosition(index + 1);
        }
        binding.pictureIcon.setSelected(index >= 0);
    }

    public LocalPhotoAdapterHolder setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        return this;
    }
}
