/*
 * Caches the views of a request-mods tip layout rooted in a RequestModsTipLayout: an icon, a tip
 * button, a tip text and two tip images. All ids and the default layout come from the settings
 * library's R class. The inflate overloads pass their defaults down to the four-argument form,
 * which inflates the layout and then calls bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.widget.RequestModsTipLayout;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class RequestModsTipHolder extends ViewBinder {
    public RequestModsTipLayout root;

    public RatioColorFilterImageView icon;

    public SolidTextView tipButton;

    public ImageView tipImage2;

    public SolidTextView tipText;

    public ImageView tipImage;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RequestModsTipHolder bindView(View view, View defParent, int position) {
        // The root, whether it is view or the defParent fallback, must be a RequestModsTipLayout,
        // or the cast throws.
        this.root = (RequestModsTipLayout) (view != null ? view : defParent);

        this.icon = this.root.findViewById(R.id.fragment_request_mods_tip_layout_icon);
        this.tipButton = this.root.findViewById(R.id.fragment_request_mods_tip_layout_tip_btn);
        // tipImage2 and tipImage are bound to different ids, so each one refers to its own
        // ImageView.
        this.tipImage2 = this.root.findViewById(R.id.fragment_request_mods_tip_layout_tip2);
        this.tipText = this.root.findViewById(R.id.fragment_request_mods_tip_layout_tip_text);
        this.tipImage = this.root.findViewById(R.id.fragment_request_mods_tip_layout_tip);

        return this;
    }

    @Override
    public RequestModsTipHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_request_mods_tip_layout);
    }

    @Override
    public RequestModsTipHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public RequestModsTipHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        // With a non-null root and attachToRoot true, the layout is added to that root as part of
        // inflation.
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public RequestModsTipHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
