/*
 * Binds the request-mods form screen: a ScrollView root with a title bar binding and a game picker
 * row made of an icon, a name and a choice button. The root also holds a feedback view, a mod
 * grid, a free-text input, a submit button and a margin view. The inflate overloads supply the
 * form layout, a null parent and attach true, and the four-argument one inflates and calls
 * bindView. bindView casts the root and fills all ten fields from the ScrollView, creating a new
 * ActionBarTitleBinding for the title bar.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.widget.AppFeedbackDiscordView;
import com.dalbera.lib.settings.widget.SelectModGridLayout;
import com.dalbera.lib.widget.icon.RoundedImageView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class RequestModsHolder extends ViewBinder {
    public ScrollView scrollView;
    public ActionBarTitleBinding titleHolder;
    public LinearLayout gameLayout;
    public RoundedImageView iconView;
    public TextView nameView;
    public SolidTextView choiceView;
    public AppFeedbackDiscordView discordView;
    public SelectModGridLayout modGrid;
    public EditText otherModInput;
    public SolidTextView submitButton;
    public View marginView;

    @Override
    public View getRootView() {
        return scrollView;
    }

    @Override
    public RequestModsHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        // A root that is not a ScrollView makes this cast throw, so a custom layoutId must keep a
        // ScrollView at its top.
        scrollView = (ScrollView) rootView;
        titleHolder = new ActionBarTitleBinding().attach(scrollView.findViewById(R.id.actionbar_title_layout));
        gameLayout = scrollView.findViewById(R.id.fragment_request_mods_detail_choice_game_layout);
        iconView = scrollView.findViewById(R.id.fragment_request_mods_detail_icon);
        nameView = scrollView.findViewById(R.id.fragment_request_mods_detail_app_name);
        choiceView = scrollView.findViewById(R.id.fragment_request_mods_detail_choice);
        discordView = scrollView.findViewById(R.id.fragment_request_mods_detail_discord);
        modGrid = scrollView.findViewById(R.id.fragment_request_mods_detail_type_layout);
        // Typed as EditText, so the matching view in the layout must be an EditText or a subclass,
        // or the assignment throws ClassCastException.
        otherModInput = scrollView.findViewById(R.id.text_request_mods_detail_other_mod_input);
        submitButton = scrollView.findViewById(R.id.fragment_request_mods_detail_btn);
        marginView = scrollView.findViewById(R.id.fragment_request_mods_detail_margin);
        return this;
    }

    @Override
    public RequestModsHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_request_mods_detail);
    }

    @Override
    public RequestModsHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RequestModsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RequestModsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
