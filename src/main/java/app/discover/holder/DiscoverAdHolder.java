/*
 * Shows an ad's cover image: once the base holder has bound the AdBean, its cover is loaded into
 * the binding's adImage view through ImageLoader with the default placeholder.
 */
package app.discover.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.DiscoverHeaderAdHolder;
import app.util.ImageLoader;

public class DiscoverAdHolder extends BaseNewHolder<AdBean, DiscoverHeaderAdHolder> {
    public DiscoverAdHolder(View containerView, RecyclerView.Adapter adapter) {
        super(containerView, adapter);
    }

    @Override
    public void onBindData(AdBean data) {
        super.onBindData(data);
        new ImageLoader.ImageRequestBuilder()
            .context(context)
            .model(data.cover)
            .imageView(binding.adImage)
            .placeholderDefault()
            .load();
    }
}
