/*
 * SourceProvider that returns a new GoodsFragment on each getSource call, with has_title set to
 * false in its arguments; the TkQuadatiaFragment passed to the constructor is kept, but getSource
 * never reads it.
 */
package app.quadatia.fragment;

import android.os.Bundle;

import app.base.ui.BaseFragment;
import app.callback4.SourceProvider;

public class GoodsFragmentFactory implements SourceProvider {
    public final TkQuadatiaFragment fragment;

    public GoodsFragmentFactory(TkQuadatiaFragment tkQuadatiaFragment) {
        this.fragment = tkQuadatiaFragment;
    }

    @Override
    public BaseFragment getSource() {
        GoodsFragment goodsFragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }
}
