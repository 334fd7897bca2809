/*
 * Wraps a layout whose root is itself the country text view, so binding is just a cast with no
 * child lookups. The inflate overloads resolve to one call that inflates the layout and passes the
 * result to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class CountryItemHolder2 extends ViewBinder {

    public SolidTextView countryText;

    @Override
    public View getRootView() {
        return this.countryText;
    }

    @Override
    public CountryItemHolder2 bindView(View view, View parent, int position) {
        // If both view and parent are null, the cast gives null and countryText stays null with no
        // exception.
        View inflateView = view == null ? parent : view;
        // The root must be a SolidTextView, and any other type throws ClassCastException.
        this.countryText = (com.dalbera.lib.widget.text.SolidTextView) (inflateView);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public CountryItemHolder2 inflate(@NonNull LayoutInflater inflater) {
        // The default layout id comes from the R class imported above, not from the app's own R
        // class.
        return inflate(inflater, R.layout.pop_item_select_country);
    }

    @Override
    public CountryItemHolder2 inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public CountryItemHolder2 inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public CountryItemHolder2 inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, LayoutInflater returns root, so root itself
        // must be a SolidTextView.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
