/*
 * Holds references to the views of a start screen rooted in a ConstraintLayout: a text image, a
 * website label, a search area with its own image, a native ad frame, a slogan, and a bookmark
 * area made of an image, a jump label, a frame and a logo. bindView resolves all ten children by
 * id from the bound root, and the inflate overloads reach it after inflating either the default
 * layout or a caller-given one. Another layout id works only if it uses the same root type and
 * ids; a missing id leaves its field null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class InitFragmentHolder extends ViewBinder
{
    public ConstraintLayout rootView;
    public ImageView textImage;
    public TextView websiteText;
    public ConstraintLayout searchLayout;
    public ImageView googleImage;
    public FrameLayout nativeAdFrame;
    public TextView sloganText;
    public ImageView bookmarkImage;
    public TextView jumpText;
    public FrameLayout bookmarkFrame;
    public ImageView bookmarkLogo;

    @Override
    public View getRootView()
    {
        return this.rootView;
    }

    @Override
    public InitFragmentHolder bindView(View view, View contentView, int index)
    {
        // contentView is consulted only when view is null; if both are null the first findViewById
        // throws NullPointerException.
        view = view != null ? view : contentView;
        this.rootView = ((ConstraintLayout) view);
        this.textImage = view.findViewById(R.id.fragment_init_text);
        this.websiteText = view.findViewById(R.id.fragment_init_website);
        this.searchLayout = view.findViewById(R.id.fragment_init_search);
        this.googleImage = view.findViewById(R.id.fragment_init_google);
        this.nativeAdFrame = view.findViewById(R.id.fragment_init_native_ad_content);
        this.sloganText = view.findViewById(R.id.fragment_init_slogan);
        this.bookmarkImage = view.findViewById(R.id.fragment_init_bm);
        this.jumpText = view.findViewById(R.id.fragment_init_jump);
        this.bookmarkFrame = view.findViewById(R.id.fragment_init_bm_content);
        this.bookmarkLogo = view.findViewById(R.id.fragment_init_bm_logo);
        return this;
    }

    @Override
    public InitFragmentHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.fragment_init);
    }

    @Override
    public InitFragmentHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public InitFragmentHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        // The three-argument form always attaches; a caller wanting a detached view measured
        // against a parent must use the four-argument form with false.
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public InitFragmentHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
