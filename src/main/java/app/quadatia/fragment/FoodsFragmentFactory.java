/*
 * SourceProvider that returns a new FoodsFragment on each getSource call, with has_title set to
 * false in its arguments; the TkQuadatiaFragment passed to the constructor is kept, but getSource
 * never reads it.
 */
package app.quadatia.fragment;

import android.os.Bundle;

import app.base.ui.BaseFragment;
import app.callback4.SourceProvider;

public class FoodsFragmentFactory implements SourceProvider {
    public final TkQuadatiaFragment fragment;

    public FoodsFragmentFactory(TkQuadatiaFragment tkQuadatiaFragment) {
        this.fragment = tkQuadatiaFragment;
    }

    @Override
    public BaseFragment getSource() {
        FoodsFragment foodsFragment = new FoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        foodsFragment.setArguments(bundle);
        return foodsFragment;
    }
}
