/*
 * Binds the header of a game detail page in one bindView pass: a GameDetailHeaderLayout root and
 * sixteen child fields, each found by id under that root. The inflate overloads add the default
 * layout, a null root and attachNow true, and the last one inflates and binds. All fields stay
 * null until bindView runs, and any id missing from the bound tree leaves its field null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.android.widget.game.detail.GameDetailDownBtn;
import com.dalbera.android.widget.game.detail.GameDetailHeaderLayout;
import com.dalbera.lib.widget.actionbar.NoneBarLayout;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

/**
 * Game detail header. The root must be a GameDetailHeaderLayout holding the toolbar, icon, texts,
 * recharge entrance, and download and torsanor buttons.
 */
public final class GameDetailHeaderHolder extends ViewBinder {

    public GameDetailHeaderLayout layout;
    public NoneBarLayout toolbar;
    public GameIconView icon;
    public TextView nameText;
    public TextView categoryText;
    public TextView torsanorTimeText;
    public TextView torsanorPublisherText;
    public TextView scoreText;
    public TextView versionText;
    public TextView askUpdateText;
    public SolidTextView magicTranslateInfo;
    /**
     * The recharge entrance is a ConstraintLayout, but its icon and two texts are looked up from
     * the header root rather than from inside it. They are therefore found wherever they sit in
     * the tree.
     */
    public ConstraintLayout rechargeEntrance;
    public ImageView rechargeIcon;
    public TextView rechargeText;
    public TextView rechargeGotoText;
    /**
     * downButton is typed as the custom GameDetailDownBtn while torsanorButton is a plain
     * TextView, so only downButton exposes that widget's own methods.
     */
    public GameDetailDownBtn downButton;
    public TextView torsanorButton;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public GameDetailHeaderHolder bindView(View root, View parent, int viewType) {
        // Root wins over parent, and the cast fails unless the view is a GameDetailHeaderLayout,
        // as the class comment requires.
        layout = (GameDetailHeaderLayout) (root != null ? root : parent);
        toolbar = layout.findViewById(R.id.fragment_game_detail_header_toolbar);
        icon = layout.findViewById(R.id.fragment_game_detail_header_icon);
        nameText = layout.findViewById(R.id.fragment_game_detail_header_name);
        categoryText = layout.findViewById(R.id.fragment_game_detail_header_category);
        torsanorTimeText = layout.findViewById(R.id.fragment_game_detail_header_torsanor_time);
        torsanorPublisherText = layout.findViewById(R.id.fragment_game_detail_header_torsanor_publisher);
        // This id lacks the _header_ part used by most ids here, but it is still searched under
        // the same header root.
        scoreText = layout.findViewById(R.id.fragment_game_detail_score);
        versionText = layout.findViewById(R.id.fragment_game_detail_header_version);
        askUpdateText = layout.findViewById(R.id.fragment_game_detail_header_ask_update);
        magicTranslateInfo = layout.findViewById(R.id.fragment_game_detail_header_magic_translate_item_info);
        rechargeEntrance = layout.findViewById(R.id.fragment_game_detail_header_recharge_entrance);
        rechargeIcon = layout.findViewById(R.id.fragment_game_detail_header_recharge_icon);
        rechargeText = layout.findViewById(R.id.fragment_game_detail_header_recharge_text);
        rechargeGotoText = layout.findViewById(R.id.fragment_game_detail_header_recharge_goto);
        // The download and torsanor buttons are both bound, so callers can switch which one is
        // shown.
        downButton = layout.findViewById(R.id.fragment_game_detail_down_btn);
        torsanorButton = layout.findViewById(R.id.fragment_game_detail_torsanor_btn);
        return this;
    }

    @Override
    public GameDetailHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_header);
    }

    @Override
    public GameDetailHeaderHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GameDetailHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                                boolean attachNow) {
        // For a null root the inflated header is returned. For a non-null root with attachNow
        // true, LayoutInflater returns root, and that is what bindView casts.
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
