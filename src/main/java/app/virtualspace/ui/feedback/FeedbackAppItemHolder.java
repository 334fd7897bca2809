/*
 * Binds one AppData into a feedback choice row, showing its icon and name. It also installs the
 * click listener whose path ends back in the base holder's onItemClick.
 */
package app.virtualspace.ui.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.recycler.list.BaseHolder;
import app.util.ImageLoader.ImageRequestBuilder;
import app.download.task.AppData;

public class FeedbackAppItemHolder extends BaseHolder<AppData> {

    private app.ui.holder.FeedbackAppItemHolder binding;

    public FeedbackAppItemHolder(View view, RecyclerView.Adapter parentAdapter) {
        super(view, parentAdapter);
        binding = new app.ui.holder.FeedbackAppItemHolder();
        // The binding takes its child views from this row view. The null and 0 arguments are
        // passed to bindView as given.
        binding.bindView(view, null, 0);
        // Each holder gets its own listener, which keeps a reference back to this holder for the
        // click path.
        view.setOnClickListener(new FeedbackAppItemClickListener(this));
    }

    @Override
    public void bind(AppData item, int position) {
        super.bind(item, position);
        // The icon comes from item.iconPath, with the launcher icon shown as the placeholder.
        new ImageRequestBuilder()
                .context(getContext())
                .model(item.iconPath)
                .placeholder(R.mipmap.ic_launcher)
                .imageView(binding.iconView)
                .load();
        binding.nameText.setText(item.name);
    }

    /**
     * Static entry point reached from FeedbackAppItemClickListener.handleClick. It forwards the
     * clicked view to the base holder's onItemClick.
     */
    public static void performClick(FeedbackAppItemHolder holder, View view) {
        holder.onItemClick(view);
    }
}
