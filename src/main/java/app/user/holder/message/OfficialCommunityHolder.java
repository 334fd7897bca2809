/*
 * Binds an official-community entry: the bean's icon is loaded into the icon view and its name
 * shown as text.
 */
package app.user.holder.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.OfficialCommunityItemBinding;
import app.util.ImageLoader;
import app.util.ViewUtils;

public class OfficialCommunityHolder extends BaseNewHolder<OfficialCommunityItemBean, OfficialCommunityItemBinding> {

    public OfficialCommunityHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBindData(OfficialCommunityItemBean bean) {
        // The icon value goes to the loader as it is, with no empty check, placeholder or crop.
        new ImageLoader.ImageRequestBuilder()
                .context(ViewUtils.unwrapContext(getContext()))
                .model(data.icon)
                .imageView(binding.iconView)
                .load();
        binding.nameText.setText(bean.name);
    }
}
