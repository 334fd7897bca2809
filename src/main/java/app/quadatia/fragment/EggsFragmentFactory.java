/*
 * SourceProvider that returns a new EggsFragment on each getSource call, with has_title set to
 * false in its arguments; the TkQuadatiaFragment passed to the constructor is kept, but getSource
 * never reads it.
 */
package app.quadatia.fragment;

import android.os.Bundle;

import app.base.ui.BaseFragment;
import app.callback4.SourceProvider;

public class EggsFragmentFactory implements SourceProvider {
    public final TkQuadatiaFragment fragment;

    public EggsFragmentFactory(TkQuadatiaFragment tkQuadatiaFragment) {
        this.fragment = tkQuadatiaFragment;
    }

    @Override
    public BaseFragment getSource() {
        EggsFragment eggsFragment = new EggsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        eggsFragment.setArguments(bundle);
        return eggsFragment;
    }
}
