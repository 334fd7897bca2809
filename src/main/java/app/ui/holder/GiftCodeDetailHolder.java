/*
 * Binds the gift code detail screen. It covers the game icon, a header, the name and the code, a
 * progress bar with its parent and a remaining-count text, the expiry date, a divider, the
 * description and usage text, a related-items title and list, and claim and copy buttons. inflate
 * loads the screen layout and passes the new view to bindView. bindView resolves every child by id
 * from one ConstraintLayout root in a single pass. All sixteen fields are plain references;
 * nothing here sets their contents.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class GiftCodeDetailHolder extends ViewBinder {
    /**
     * The root must be a ConstraintLayout because bindView casts to that type. A layout with
     * another root class fails on that cast.
     */
    public ConstraintLayout root;
    public GameIconView icon;
    public LinearLayout header;
    public AppCompatTextView name;
    public AppCompatTextView code;
    public LinearLayout progressParent;
    public ProgressBar progress;
    public AppCompatTextView left;
    public AppCompatTextView expiryDate;
    public View divider;
    public AppCompatTextView desc;
    public AppCompatTextView howToUse;
    public AppCompatTextView relatedTitle;
    public CustomRecyclerView recyclerView;
    public SolidTextView claim;
    public SolidTextView copy;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GiftCodeDetailHolder bindView(View target, View fallback, int position) {
        // The fallback is used only when target is null. The fallback is the parent passed to
        // inflate, so it must be a ConstraintLayout too.
        root = (ConstraintLayout) (target == null ? fallback : target);
        icon = root.findViewById(R.id.fragment_gift_code_detail_icon);
        header = root.findViewById(R.id.fragment_gift_code_detail_header);
        name = root.findViewById(R.id.fragment_gift_code_detail_name);
        code = root.findViewById(R.id.fragment_gift_code_detail_code);
        progressParent = root.findViewById(R.id.fragment_gift_code_detail_progress_parent);
        progress = root.findViewById(R.id.fragment_gift_code_detail_progress);
        left = root.findViewById(R.id.fragment_gift_code_detail_left);
        expiryDate = root.findViewById(R.id.fragment_gift_code_detail_expiry_date);
        divider = root.findViewById(R.id.fragment_gift_code_detail_divider);
        desc = root.findViewById(R.id.fragment_gift_code_detail_desc);
        howToUse = root.findViewById(R.id.fragment_gift_code_detail_how_to_use);
        relatedTitle = root.findViewById(R.id.fragment_gift_code_detail_related_title);
        // The list is a CustomRecyclerView from the widget library. Its adapter and layout manager
        // are not set here, so the caller must supply both before it shows anything.
        recyclerView = root.findViewById(R.id.fragment_gift_code_detail_recycler_view);
        claim = root.findViewById(R.id.fragment_gift_code_detail_claim);
        copy = root.findViewById(R.id.fragment_gift_code_detail_copy);
        // Returning this allows inflate(...).claim and similar chained access right after binding.
        return this;
    }

    @Override
    public GiftCodeDetailHolder inflate(LayoutInflater inflater) {
        // Passing another layout id works only if that layout has the same ids and a
        // ConstraintLayout root. Otherwise fields come back null or the cast fails.
        return inflate(inflater, R.layout.fragment_gift_code_detail);
    }

    @Override
    public GiftCodeDetailHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GiftCodeDetailHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GiftCodeDetailHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        // The parent is passed as fallback, so a null inflated view would make bindView use the
        // parent instead.
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
