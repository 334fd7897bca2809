/*
 * Loads one screenshot into its image view through ImageLoader, guarding against results that
 * arrive after the view was rebound to another picture.
 */
package app.adapter.game.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GamePictureBean;

import app.drawable.target.CallbackTarget;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameDetailPictureHolder;
import app.util.ImageLoader;

public class GamePictureItemHolder extends BaseNewHolder<GamePictureBean, GameDetailPictureHolder> {

    public GamePictureItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBindData(GamePictureBean bean) {
        binding.rootView.setTag(bean.src);
        new ImageLoader.ImageRequestBuilder()
                .context(context)
                .model(bean.src)
                .target(new CallbackTarget<Drawable>() {
                    @Override
                    public void onResult(int reqCode, String requestName, Drawable bean) {
                        Object tag = binding.rootView.getTag();
                        // A result is applied only when the view's tag is null or equals the
                        // returned requestName. For example, after rebinding from a.png to b.png,
                        // a late result named a.png finds tag b.png and is dropped.
                        if (tag == null || tag.equals(requestName)) {
                            binding.rootView.setImageDrawable(bean);
                        }
                    }
                }.setTag(bean.src))
                .load();
    }
}
