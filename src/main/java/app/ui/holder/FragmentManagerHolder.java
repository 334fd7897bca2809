/*
 * Binds a manager page: a header with user icon, nickname, VIP icon and VIP texts, a nested
 * HorizontalImageHolder, a tools section with clear and space labels, a column of entry rows (APK
 * manager with count, collect, torsanor record, gift code, toca, theme mode with status, help and
 * feedback, community, about, login test, mediation debugger, website) and a bottom invitation
 * card. bindView casts the root to LinearLayout and resolves every field by id beneath it; the
 * inflate overloads default to the manager layout, a null parent and attachToRoot true and end in
 * bindView. Fields whose ids are missing from the bound layout are left null by findViewById.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.MarqueeTextView;
import com.dalbera.lib.widget.text.ReverseTextColorView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class FragmentManagerHolder extends ViewBinder
{
    public LinearLayout root;
    public LinearLayout headerBg;
    public ImageView userIcon;
    public MarqueeTextView nickName;
    public ImageView vipIcon;
    public LinearLayout vipLayout;
    public TextView vipTitle;
    public TextView vipDesc;

    public HorizontalImageHolder horizontalLayout;

    public TextView tocaNew;
    public TextView toolsTitle;
    public SolidTextView clear;
    public TextView space;

    public SolidTextView apkManager;
    public SolidTextView apkManagerCount;
    public SolidTextView collect;
    public SolidTextView torsanorRecord;
    public SolidTextView giftCode;
    public SolidTextView toca;
    public SolidTextView themeMode;
    public TextView themeModeStatus;
    public SolidTextView helpAndFeedback;
    public SolidTextView officialCommunity;
    public SolidTextView about;
    public SolidTextView loginTest;
    public SolidTextView mediationDebugger;
    public ReverseTextColorView website;
    public LinearLayout bottomInvitation;
    public ImageView invitationIcon;
    public TextView invitationTitle;
    public TextView invitationDesc;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public FragmentManagerHolder bindView(View rootView, View parent, int viewType) {
        // rootView is preferred and parent used only when rootView is null; either way the view
        // must be a LinearLayout, otherwise ClassCastException.
        this.root = (LinearLayout) (rootView == null ? parent : rootView);
        // findViewById searches the whole tree under root and returns the first match, so each of
        // these ids must appear once in the layout for the fields to point at the intended views.
        this.headerBg = this.root.findViewById(R.id.fragment_manager_header_bg);
        this.userIcon = this.root.findViewById(R.id.fragment_manager_header_user_icon);
        this.nickName = this.root.findViewById(R.id.fragment_manager_header_nick_name);
        this.vipIcon = this.root.findViewById(R.id.fragment_manager_header_vip);
        this.vipLayout = this.root.findViewById(R.id.fragment_manager_vip_layout);
        this.vipTitle = this.root.findViewById(R.id.fragment_manager_vip_title);
        this.vipDesc = this.root.findViewById(R.id.fragment_manager_vip_desc);

        // The horizontal strip is wrapped in its own HorizontalImageHolder, attached to the view
        // with the library id layout_horizontal_10 from com.dalbera.lib.R.
        this.horizontalLayout = new HorizontalImageHolder().attach(this.root.findViewById(com.dalbera.lib.R.id.layout_horizontal_10));
        this.toolsTitle = this.root.findViewById(R.id.fragment_manager_tools_title);
        this.space = this.root.findViewById(R.id.fragment_manager_space);
        this.tocaNew = this.root.findViewById(R.id.fragment_manager_toca_new);
        this.clear = this.root.findViewById(R.id.fragment_manager_clear);

        // apkManager and apkManagerCount are separate views, so the row and its count are updated
        // through different fields.
        this.apkManager = this.root.findViewById(R.id.fragment_manager_apk_manager);
        this.apkManagerCount = this.root.findViewById(R.id.fragment_manager_apk_manager_count);
        this.collect = this.root.findViewById(R.id.fragment_manager_collect);
        this.torsanorRecord = this.root.findViewById(R.id.fragment_manager_torsanor_record);
        this.giftCode = this.root.findViewById(R.id.fragment_manager_gift_code);
        this.toca = this.root.findViewById(R.id.fragment_manager_toca);
        // themeMode and themeModeStatus are separate views too; themeModeStatus is a plain
        // TextView, not a SolidTextView.
        this.themeMode = this.root.findViewById(R.id.fragment_manager_theme_mode);
        this.themeModeStatus = this.root.findViewById(R.id.fragment_manager_theme_mode_status);
        this.helpAndFeedback = this.root.findViewById(R.id.fragment_manager_help_and_feedback);
        this.officialCommunity = this.root.findViewById(R.id.fragment_manager_official_community);
        this.about = this.root.findViewById(R.id.fragment_manager_about);
        this.loginTest = this.root.findViewById(R.id.fragment_manager_login_test);
        this.mediationDebugger = this.root.findViewById(R.id.fragment_manager_mediation_debugger);
        // website is a ReverseTextColorView, the only view of that type in this holder.
        this.website = this.root.findViewById(R.id.fragment_manager_website);
        this.bottomInvitation = this.root.findViewById(R.id.fragment_manager_bottom_invitation);
        this.invitationIcon = this.root.findViewById(R.id.fragment_manager_invitation_icon);
        this.invitationTitle = this.root.findViewById(R.id.fragment_manager_invitation_title);
        this.invitationDesc = this.root.findViewById(R.id.fragment_manager_invitation_desc);
        return this;
    }

    @Override
    public FragmentManagerHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_manager);
    }

    @Override
    public FragmentManagerHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FragmentManagerHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FragmentManagerHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // With a non-null parent and attachToRoot true, LayoutInflater.inflate returns the parent,
        // which then has to be a LinearLayout to pass the cast in bindView.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
