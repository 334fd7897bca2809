/*
 * Creates the share tab's child with has_title false and attaches a ShareActionListener bound to
 * this factory. The factory's fragment field is how that listener reaches X8 on the main fragment.
 */
package app.archive.user.ui;

import android.os.Bundle;

import app.callback4.SourceProvider;
import app.base.ui.BaseFragment;

public class ShareFragmentFactory implements SourceProvider {

  public final ArchiveUserMainFragment fragment;

  public ShareFragmentFactory(ArchiveUserMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public BaseFragment getSource() {
    ArchiveUserShareFragment shareFragment = new ArchiveUserShareFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("has_title", false);
    shareFragment.setArguments(bundle);
    shareFragment.setClickListener(new ShareActionListener(this));
    return shareFragment;
  }
}
