/*
 * Binds one type choice row from the virtual-space plugin, with a title, a sub icon, an input
 * field and an add button under a FrameLayout root. It can be inflated on its own.
 * UploadTypeDialogHolder also creates two instances and hands each an existing row through attach.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class TypeChoiceHolder
		extends BaseViewHolder {

	public FrameLayout mView;
	public ImageView addButton;
	public EditText inputText;
	public ImageView subIcon;
	public TextView titleText;
	@Override
	public View getRootView() {
        return mView;
    }

    @Override
    public TypeChoiceHolder bindView(View view, View parent, int position) {
        // Whatever view arrives here must be a FrameLayout, and any id not found beneath it leaves
        // its field null.
        mView = (FrameLayout) (view != null ? view : parent);
		titleText = mView.findViewById(R.id.dlg_vs_yh_type_choice_title);
		subIcon = mView.findViewById(R.id.dlg_vs_yh_type_choice_sub);
		inputText = mView.findViewById(R.id.dlg_vs_yh_type_choice_input);
		addButton = mView.findViewById(R.id.dlg_vs_yh_type_choice_add);
        return this;
    }

    @Override
    public TypeChoiceHolder inflate(LayoutInflater inflater) {
		return inflate(inflater, R.layout.dlg_vs_yh_type_choice);
    }

    @Override
    public TypeChoiceHolder inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public TypeChoiceHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public TypeChoiceHolder inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToRoot) {
        // The fields then refer to views inside the newly inflated layout, or inside the parent
        // when a parent is given and attached.
        return bindView(inflater.inflate(resId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
