/*
 * Binds the virtual-space archive upload type dialog. It has a scrollable content area, a type
 * selector with two type labels, two nested type choice rows, a toast text and a nested two-button
 * bar. Plain children are cached with findViewById. The two choice rows and the button bar are
 * wrapped in their own holders, so callers reach their inner views through jzChoice, rwChoice and
 * twoButtonHolder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class UploadTypeDialogHolder
		extends BaseViewHolder {

	public LinearLayout mView;
	public LinearLayout contentLayout;
	public TypeChoiceHolder jzChoice;
	public TextView jzTypeText;
	public TypeChoiceHolder rwChoice;
	public TextView rwTypeText;
	public ScrollView scrollView;
	public TextView toastText;
	public TwoButtonHolder2 twoButtonHolder;
	public LinearLayout typeSelectLayout;

	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public UploadTypeDialogHolder bindView(View view, View parent, int position) {
        mView = (LinearLayout) (view != null ? view : parent);
		scrollView = mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_scroll);
		contentLayout = mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_content);
		typeSelectLayout = mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_type_select);
		jzTypeText = mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_type_jz);
		rwTypeText = mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_type_rw);
		// Both choice rows are wrapped in TypeChoiceHolder, whose bindView looks up the title, sub
		// icon, input and add ids. A fresh holder is built for each row on every bind.
		jzChoice = new TypeChoiceHolder().attach(mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_jz));
		rwChoice = new TypeChoiceHolder().attach(mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_rw));
		toastText = mView.findViewById(R.id.dlg_vs_archive_upload_type_yh_toast);
		// The button bar is found by an id outside this dialog's own prefix and wrapped in a new
		// TwoButtonHolder2 on each bind.
		twoButtonHolder = new TwoButtonHolder2().attach(mView.findViewById(R.id.dlg_vs_yh_two_btn));
        return this;
    }

    @Override
    public UploadTypeDialogHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.dlg_vs_archive_upload_type_yh);
    }

    @Override
    public UploadTypeDialogHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public UploadTypeDialogHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public UploadTypeDialogHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
