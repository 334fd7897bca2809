/*
 * Builds the search landing area from three children, each in its own frame: search history, hot
 * keywords and a recommend list, plus a no-result text with a link. Taps from history, from hot
 * keywords and from this fragment's own onItemClick all pass the keyword name to the single
 * ErrorHandler set through setCallback, which GameSearchFragment supplies. showHotKeywords relies
 * on initData having already created hotFragment.
 */
package app.game.search.fragment;

import android.view.View;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.FragmentInfoBean;

import app.callback.face.FaceChangeListener;
import app.callback.listener.SimpleTextListener;
import app.ui.search.GameSearchHotKeywordFragment;
import app.text.span.ClickableColorSpan;
import app.text.span.NoResultSpan;
import game.search.SearchHotTagsView;
import app.callback4.EmptyErrorListener;
import app.callback4.ErrorHandler;
import app.ui.linktouch.LinkTouchMovement;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.holder.GameSearchRecommendHolder2;

import java.util.List;

public class GameSearchRecommendFragment extends BaseRefreshBindingFragment<GameSearchHotKeywordFragment, GameSearchRecommendHolder2> implements SearchHotTagsView {

    private ErrorHandler callback;

    /**
     * Created along with this fragment, unlike the history and hot children, which initData
     * creates.
     */
    private GameSearchRecommendListFragment suggestFragment = new GameSearchRecommendListFragment();

    private GameSearchHotFragment hotFragment;

    @Override
    public void onItemClick(int index, GameSearchHotKeywordBean bean) throws NoSuchMethodException {
        // With a null callback the tap is dropped.
        if (callback != null) {
            callback.B4(bean.name);
        }
    }

    public void setCallback(ErrorHandler callback) {
        this.callback = callback;
    }

    public void setTipVisible(boolean visible) {
        // Note the inversion: true hides recommendNoneText and false shows it.
        binding.recommendNoneText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping the link span in the no-result text opens the tell-us page of
        // GameSearchReportFragment.
        binding.recommendNoneText.setText(NoResultSpan.buildNoResultText(new FaceChangeListener() {
            @Override
            public void onFaceChanged(ClickableColorSpan span) {
                GameSearchReportFragment.openTellUsPage(activity);
            }
        }));
        // Gives the text a movement method so that touches can reach the link span.
        binding.recommendNoneText.setMovementMethod(LinkTouchMovement.getInstance());
        GameSearchHistoryFragment historyFragment = new GameSearchHistoryFragment();
        historyFragment.markVisible();
        // The history fragment reports whether it has data, and this fragment shows or hides it to
        // match.
        historyFragment.setHistoryCallback(new SimpleTextListener() {
            @Override
            public void B4(String text) throws NoSuchMethodException {
                if (callback != null) {
                    callback.B4(text);
                }
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    showChildFragment(historyFragment);
                } else {
                    hideChildFragment(historyFragment);
                }
            }
        });
        hotFragment = new GameSearchHotFragment();
        // The title must be set before the hot fragment builds its view, because its initView
        // reads it at that point.
        hotFragment.setHeaderTitle(LibApplication.instance.getResources().getString(R.string.playmods_text_search_hot_title));
        // Forwarding reads this.callback at tap time, so setCallback may come after initData.
        hotFragment.setCallback(new EmptyErrorListener() {
            @Override
            public void B4(String text) throws NoSuchMethodException {
                if (callback != null) {
                    callback.B4(text);
                }
            }
        });
        suggestFragment.markVisible();
        addChildFragments(
                new FragmentInfoBean(net.pro.playmods.R.id.fragment_game_search_history_frame, historyFragment),
                new FragmentInfoBean(net.pro.playmods.R.id.fragment_game_search_hot_frame, hotFragment),
                new FragmentInfoBean(net.pro.playmods.R.id.fragment_game_search_recommend_frame, suggestFragment)
        );
    }

    @Override
    public void showHotKeywords(List<GameSearchHotKeywordBean> list) {
        // The list must not be null. An empty list hides the whole hot frame; a non-empty one
        // shows the frame and gives the list to hotFragment.
        if (list.isEmpty()) {
            findView(net.pro.playmods.R.id.fragment_game_search_hot_frame).setVisibility(View.GONE);
        } else {
            findView(net.pro.playmods.R.id.fragment_game_search_hot_frame).setVisibility(View.VISIBLE);
            hotFragment.updateKeywords(list);
        }
        // onClear runs in both branches.
        onClear();
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public boolean isStateViewReady() {
        return true;
    }

    @Override
    public String getPageName() {
        return "GameSearchRecommendFragment";
    }
}
