/*
 * Binds the tab strip layout from the archive module's own resources and caches its three tab
 * icons. Callers either inflate the default layout through the overload chain or pass an existing
 * TabLayout to bindView. After that, getRootView returns the strip and the icon fields point at
 * its children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

public final class ContentTabHolder
		extends BaseViewHolder {

	public TabLayout mView;
	public ImageView archiveTab;
	public ImageView mapTab;
	public ImageView quadatiaTab;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public ContentTabHolder bindView(View view, View parent, int position) {
        // The root is cast to TabLayout before the lookups because each findViewById below
        // searches beneath mView. A missing id leaves that field null rather than failing.
        mView = (TabLayout) (view != null ? view : parent);
		archiveTab = mView.findViewById(R.id.tk_main_tab_archive);
		mapTab = mView.findViewById(R.id.tk_main_tab_map);
		quadatiaTab = mView.findViewById(R.id.tk_main_tab_quadatia);
        return this;
    }

    @Override
    public ContentTabHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.tk_main_content_tab_layout);
    }

    @Override
    public ContentTabHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public ContentTabHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public ContentTabHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
