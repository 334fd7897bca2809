/*
 * Binds a gift code list item: game icon, name and code texts, a progress bar with its parent row
 * and a left text, a description, and a button container with claim and copy buttons. All ten
 * child views are found in the tree under the ConstraintLayout root in one bindView pass and
 * stored in public fields for the caller to fill. None of them are nested holders, so a rebind
 * simply overwrites the ten references.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class GameGiftCodeItemHolder extends BaseViewHolder
{
    
    public ConstraintLayout rootLayout;
    
    public GameIconView iconView;
    
    public AppCompatTextView nameText;
    
    public AppCompatTextView codeText;
    
    public LinearLayout progressParent;
    
    public ProgressBar progressBar;
    
    public AppCompatTextView leftText;
    
    public AppCompatTextView descText;
    
    public FrameLayout claimContainer;
    
    public SolidTextView claimButton;
    
    public SolidTextView copyButton;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return rootLayout;
    }
    
    @Override
    public GameGiftCodeItemHolder bindView(View rootView, View parent, int position)
    {
        // The root must be a ConstraintLayout, whether it comes from inflation or from the parent
        // fallback when rootView is null.
        rootLayout = (ConstraintLayout) (rootView != null ? rootView : parent);
        
        iconView = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_icon);
        nameText = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_name);
        codeText = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_code);
        // The progress bar and its parent are bound separately, so both ids must exist;
        // findViewById searches all depths, so the bar may sit inside the parent.
        progressParent = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_progress_parent);
        progressBar = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_progress);
        leftText = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_left);
        descText = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_desc);
        // claimContainer is a FrameLayout, while claimButton and copyButton are separate
        // SolidTextViews; each assignment casts implicitly, and a type mismatch throws
        // ClassCastException at that line.
        claimContainer = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_btn);
        claimButton = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_claim);
        copyButton = rootLayout.findViewById(R.id.fragment_game_detail_gift_code_item_copy);
        
        return this;
    }
    
    @Override
    public GameGiftCodeItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_detail_gift_code_item);
    }
    
    @Override
    public GameGiftCodeItemHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public GameGiftCodeItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public GameGiftCodeItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
