/*
 * A video player page that reuses VideoPlayFragment and supplies only its own layout resource and
 * the page name TkVideoPlayFragment.
 */
package app.tk.main.fragment;

import com.dalbera.archive.tk.R;

import app.catalog.fragment.account.AccountBase;
import app.contract.view.ExtraView;
import app.video.fragment.VideoPlayFragment;

public class TkVideoPlayFragment extends VideoPlayFragment<AccountBase> implements ExtraView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_play_layout;
    }

    @Override
    public String getPageName() {
        return "TkVideoPlayFragment";
    }
}
