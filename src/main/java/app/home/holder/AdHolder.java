/*
 * Shows one ad image in a list row: after the base bind stores the bean, a local icon resource is
 * used when there is one, and otherwise the cover is loaded into the same view through
 * ImageLoader.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.HomeHeaderAdItemHolder;
import app.util.ImageLoader;

public class AdHolder extends BaseNewHolder<AdBean, HomeHeaderAdItemHolder> {
    public AdHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBindData(AdBean data) {
        super.onBindData(data);
        // Zero or a negative iconRes means there is no local drawable, so the remote cover is
        // loaded instead.
        if (data.iconRes > 0) {
            binding.rootView.setImageResource(data.iconRes);
        } else {
            new ImageLoader.ImageRequestBuilder()
                    .context(context)
                    .model(data.cover).imageView(binding.rootView)
                    .load();
        }
    }
}
