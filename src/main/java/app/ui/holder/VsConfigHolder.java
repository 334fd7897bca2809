/*
 * Binds a configuration screen layout with a ConstraintLayout root. The root holds an app bar, a
 * title layout, the game icon, name and version, a question text and the net block, fix IMEI and
 * GMS check texts. It also holds an IMEI value, a GMS notice and a reset button. bindView casts
 * the root and finds every child by id with no nested holders, so one pass sets all fields. The
 * inflate overloads step down to the one that inflates a layout and passes it to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.actionbar.VSNoneBarLayout;
import com.dalbera.plugin.virtual_space.ui.widget.actionbar.VSOpenConfigAppBarLayout;
import com.dalbera.lib.widget.text.SolidTextView;

public final class VsConfigHolder extends ViewBinder {

    public VSOpenConfigAppBarLayout appBar;
    public VSNoneBarLayout titleLayout;
    public ImageView gameIcon;
    public TextView gameNameText;
    public TextView gameVersionText;
    public TextView questionText;
    public TextView netBlockCheck;
    public TextView fixImeiCheck;
    public TextView fixImeiValue;
    public LinearLayout gmsCheckLayout;
    public TextView gmsCheckText;
    public TextView gmsNoticeText;
    public SolidTextView resetButton;
    /**
     * This is the root of the bound layout and is set by bindView. getRootView returns it, and it
     * is null before the first bind.
     */
    public ConstraintLayout rootLayout;

    @Override
    public View getRootView() {
        return this.rootLayout;
    }

    @Override
    public VsConfigHolder bindView(View view, View parent, int position) {
        View inflateView = view == null ? parent : view;
        // The view must be a ConstraintLayout. A null view with a null parent makes the first
        // lookup throw NullPointerException.
        this.rootLayout = (ConstraintLayout) (inflateView);
        // appBar and titleLayout use custom action bar types from the imported widget package. An
        // id pointing at another view type throws ClassCastException on assignment.
        this.appBar = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_app_bar);
        this.titleLayout = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_title_layout);
        this.gameIcon = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_game_icon);
        this.gameNameText = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_game_name);
        this.gameVersionText = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_game_version);
        this.questionText = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_question);
        // The check fields are typed as TextView, so any widget that extends TextView fits them.
        this.netBlockCheck = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_net_block_check);
        this.fixImeiCheck = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_fix_imei_check);
        this.fixImeiValue = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_fix_imei_value);
        // gmsCheckLayout and gmsCheckText have separate ids and are bound as separate fields.
        this.gmsCheckLayout = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_gms_check_layout);
        this.gmsCheckText = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_gms_check);
        this.gmsNoticeText = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_gms_open_notice);
        // resetButton must be a SolidTextView in the layout, or this assignment throws
        // ClassCastException.
        this.resetButton = this.rootLayout.findViewById(R.id.fragment_vs_config_layout_reset);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public VsConfigHolder inflate(@NonNull LayoutInflater inflater) {
        // The default layout is inflated with no parent, so the new layout itself is bound.
        return inflate(inflater, R.layout.fragment_vs_config_layout);
    }

    @Override
    public VsConfigHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource) {
        return inflate(inflater, resource, null);
    }

    @Override
    public VsConfigHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root) {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public VsConfigHolder inflate(@NonNull LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true makes LayoutInflater return root, which must then
        // be a ConstraintLayout.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
