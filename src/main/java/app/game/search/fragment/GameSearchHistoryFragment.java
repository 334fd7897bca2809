/*
 * Shows up to ten past game search keywords as tags, along with a delete icon, and tells a parent
 * SimpleTextListener whether any history exists and which tag was tapped. The delete icon's
 * HistoryClickListener clears the stored game history through the activity that activityOf
 * exposes.
 */
package app.game.search.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.widget.custom.CustomTagsGridView;

import app.callback.listener.SimpleTextListener;
import app.ui.search.GameCursorFragment;
import app.storage.dao.SearchHistoryDao;
import game.search.SearchHistoryView;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.holder.GameSearchHistoryHolder;

import java.util.ArrayList;
import java.util.List;

public class GameSearchHistoryFragment extends BaseRefreshBindingFragment<GameCursorFragment, GameSearchHistoryHolder> implements SearchHistoryView {

    private SimpleTextListener historyCallback;

    private List<String> historyTags = new ArrayList<>();

    /**
     * Static accessor that lets HistoryClickListener reach the host activity.
     */
    public static Activity activityOf(GameSearchHistoryFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void showHistory(Cursor cursor) {
        cursor.moveToFirst();
        // Visibility follows presenter.hasData(), not the cursor count; the parent is told first
        // so it can show or hide this fragment.
        boolean show = presenter.hasData();
        if (historyCallback != null) {
            historyCallback.onVisibilityChanged(show);
        }
        binding.deleteIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        historyTags.clear();
        // With no data the method returns before any tags are rebound.
        if (!show) {
            return;
        }
        // Caps the tags at ten: a cursor of 25 rows yields its first 10, one of 3 rows yields all
        // 3.
        int size = Math.min(cursor.getCount(), 10);
        for (int i = 0; i < size; i++) {
            cursor.moveToPosition(i);
            String history = SearchHistoryDao.getContent(cursor);
            historyTags.add(history);
        }
        binding.keywordLayout.bindKeywords(inflater, historyTags, new CustomTagsGridView.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int i, final String keyword) throws NoSuchMethodException {
                // The tapped tag's text goes to the parent listener's B4; with no listener set,
                // the tap does nothing.
                if (historyCallback != null) {
                    historyCallback.B4(keyword);
                }
            }
        });
    }

    public void setHistoryCallback(SimpleTextListener listener) {
        historyCallback = listener;
    }

    @Override
    public void initView(View bindView, LayoutInflater inflater) {
        super.initView(bindView, inflater);
        binding.deleteIcon.setOnClickListener(new HistoryClickListener(this));
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameSearchHistoryFragment";
    }
}
