/*
 * Shows a titled list of hot search keywords, one text view per keyword, each marked hot, new or
 * plain. The parent supplies the title through setHeaderTitle and the list through updateKeywords.
 * Each view's HotKeywordClickListener looks up the ErrorHandler through callbackOf at tap time, so
 * a callback set later still applies.
 */
package app.game.search.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.R;

import app.ui.search.GameSearchEmptyFragment;
import game.search.SearchBaseView;
import app.callback4.ErrorHandler;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.holder.GameSearchHotHolder;
import app.ui.holder.SearchHotKeywordHolder;

import java.util.List;

public class GameSearchHotFragment extends BaseRefreshBindingFragment<GameSearchEmptyFragment, GameSearchHotHolder> implements SearchBaseView {

    private ErrorHandler hotKeywordCallback;

    public String title;

    public List<GameSearchHotKeywordBean> keywords;

    /**
     * Static accessor used by HotKeywordClickListener at click time.
     */
    public static ErrorHandler callbackOf(GameSearchHotFragment fragment) {
        return fragment.hotKeywordCallback;
    }

    public void setCallback(ErrorHandler callback) {
        hotKeywordCallback = callback;
    }

    public void setHeaderTitle(String text) {
        title = text;
    }

    @Override
    public void initView(View bindView, LayoutInflater inflater) {
        super.initView(bindView, inflater);
        // title must be set through setHeaderTitle before the view is built, or the header stays empty.
        binding.titleText.setText(title);
    }

    @Override
    public void refreshData() {
        // Each call inflates a fresh holder per keyword and appends its view to keywordLayout.
        if (keywords != null) {
            for (int i = 0; i < keywords.size(); i++) {
                final GameSearchHotKeywordBean bean = keywords.get(i);
                SearchHotKeywordHolder holder = new SearchHotKeywordHolder();
                holder.inflate(inflater);
                holder.text.setText(bean.name);
                // Each view gets its own listener bound to its bean, so a tap sends that keyword's
                // name.
                holder.text.setOnClickListener(new HotKeywordClickListener(this, bean));
                // Hot wins over new when both are set; a keyword that is neither gets no start
                // icon.
                if (bean.isHot()) {
                    holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search_type_hot, 0 , 0, 0);
                } else if (bean.isNew()) {
                    holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search_type_new, 0 , 0, 0);
                } else {
                    holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0 , 0, 0);
                }
                binding.keywordLayout.addView(holder.text);
            }
        }
    }

    public void updateKeywords(List<GameSearchHotKeywordBean> list) {
        // A null list is accepted; refreshData then adds nothing. The keywords are added once, the
        // first time they come.
        keywords = list;
        markVisible();
    }

    @Override
    public boolean isStateViewReady() {
        // Returns false, whereas GameSearchRecommendFragment returns true.
        return false;
    }

    @Override
    public String getPageName() {
        return "GameSearchHotFragment";
    }
}
