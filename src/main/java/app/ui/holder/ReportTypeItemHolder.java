/*
 * Treats one report type entry as a single TextView and keeps only that root view. The inflate
 * chain loads the default item layout, and bindView stores whichever view it receives, so the
 * layout's root must itself be a TextView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

public final class ReportTypeItemHolder
		extends BaseViewHolder {

	public TextView mView;

	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public ReportTypeItemHolder bindView(View view, View parent, int position) {
        // No children are looked up, so text and listeners are set on mView directly.
        mView = (TextView) (view != null ? view : parent);
        return this;
    }

    @Override
    public ReportTypeItemHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.fragment_report_type_item);
    }

    @Override
    public ReportTypeItemHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public ReportTypeItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public ReportTypeItemHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
