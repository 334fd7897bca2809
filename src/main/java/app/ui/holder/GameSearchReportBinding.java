/*
 * Binds a CustomConstraintLayout form tree and caches seven children: two background views, three
 * edit fields, a shader image and a submit button. The inflate overloads fill in defaults and end
 * in one that inflates and binds, while bindView can also wrap an existing view. Root is set first
 * because each lookup after it searches from getRootView().
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class GameSearchReportBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public CustomConstraintLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public ImageView background;

    /**
     * Kept as a plain View, so any view type is accepted for id
     * fragment_game_search_report_content_bg.
     */
    public View contentBackground;

    /**
     * The three inputs are looked up by separate ids, and each is null if the bound layout lacks
     * its id.
     */
    public EditText nameInput;

    public EditText companyInput;

    public EditText contactInput;

    public ImageView shader;

    public TextView submitButton;


    @Override
    public GameSearchReportBinding bindView(View contentView, View root, int viewType) {
        this.root = (CustomConstraintLayout) (contentView != null ? contentView : root);
        this.background = getRootView().findViewById(R.id.fragment_game_search_report_bg);
        this.contentBackground = getRootView().findViewById(R.id.fragment_game_search_report_content_bg);
        this.nameInput = getRootView().findViewById(R.id.fragment_game_search_report_input_name);
        this.companyInput = getRootView().findViewById(R.id.fragment_game_search_report_input_company);
        this.contactInput = getRootView().findViewById(R.id.fragment_game_search_report_input_contact);
        this.shader = getRootView().findViewById(R.id.fragment_game_search_report_shader);
        this.submitButton = getRootView().findViewById(R.id.fragment_game_search_report_btn);
        return this;
    }

    @Override
    public GameSearchReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_search_report);
    }

    @Override
    public GameSearchReportBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public GameSearchReportBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        // Example: inflate(inflater, id, null) becomes inflate(inflater, id, null, true). With no
        // parent nothing is attached, and the new root is bound.
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public GameSearchReportBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
