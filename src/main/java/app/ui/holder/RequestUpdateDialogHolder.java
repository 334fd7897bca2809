/*
 * Binds dlg_request_update: a LinearLayout root with cancel and sure SolidTextView buttons. The
 * inflate chain defaults the layout, a null parent and attachToRoot true. bindView then casts the
 * root and finds both buttons under it, so a custom layoutID needs the same two ids or those
 * fields are null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

final
public class RequestUpdateDialogHolder extends ViewBinder {

    public LinearLayout rootView;
    public SolidTextView cancelButton;
    public SolidTextView sureButton;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public RequestUpdateDialogHolder bindView(View convertView, View rootView, int viewType) {
        // Set first because both button lookups search inside it. The viewType argument is not
        // read.
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
		this.cancelButton = this.rootView.findViewById(R.id.dlg_request_update_cancel);
		this.sureButton = this.rootView.findViewById(R.id.dlg_request_update_sure);
        return this;
    }

    @Override
    public RequestUpdateDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_request_update);
    }

    @Override
    public RequestUpdateDialogHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public RequestUpdateDialogHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public RequestUpdateDialogHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        // With a null viewGroup, the second argument to bindView is also null, so bindView relies
        // on the inflated view.
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
