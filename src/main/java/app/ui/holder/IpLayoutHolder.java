/*
 * Binds fragment_ip_layout from the imported lib R class: a LinearLayout root holding an EditText,
 * an add text, a check-url text and a nested recycler section. The nested section is not a plain
 * view. bindView creates a RecycleViewBinding, attaches it to the view with id layout_recycleview
 * and keeps what attach returns, so this holder owns a second binder alongside its own fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

final
public class IpLayoutHolder extends ViewBinder {
    public LinearLayout rootView;
    public EditText inputView;
    public TextView addButton;
    public TextView checkUrlButton;
    public RecycleViewBinding recyclerHolder;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public IpLayoutHolder bindView(View convertView, View rootView, int viewType) {
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
        this.inputView = this.rootView.findViewById(R.id.fragment_ip_layout_input);
        this.addButton = this.rootView.findViewById(R.id.fragment_ip_layout_add);
        this.checkUrlButton = this.rootView.findViewById(R.id.fragment_ip_layout_set_check_url);
        // A new RecycleViewBinding is built on every bindView call, so rebinding replaces the
        // previous nested binder instead of reusing it.
        this.recyclerHolder = new RecycleViewBinding().attach(this.rootView.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public IpLayoutHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_ip_layout);
    }

    @Override
    public IpLayoutHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public IpLayoutHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public IpLayoutHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // The default overloads reach here as inflate(inflater, fragment_ip_layout, null, true).
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
