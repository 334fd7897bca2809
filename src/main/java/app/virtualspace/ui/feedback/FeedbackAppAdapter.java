/*
 * Supplies a list adapter for AppData rows that inflates the feedback choice row layout. Each row
 * view is wrapped in a FeedbackAppItemHolder, which draws the row and wires its click.
 */
package app.virtualspace.ui.feedback;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;
import app.download.task.AppData;

public class FeedbackAppAdapter extends BaseListAdapter<AppData> {
    @Override
    public BaseHolder<AppData> createViewHolder(View view, int viewType) {
        // The holder receives this adapter so the base holder can refer back to its parent.
        return new FeedbackAppItemHolder(view, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.fragment_vs_feedback_choice_app_item;
    }
}
