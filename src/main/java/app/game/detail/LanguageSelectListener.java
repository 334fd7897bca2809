/*
 * Receives the language picked in the comment language dialog. When it differs from the fragment's
 * current one, stores it, puts its text on the header label, reloads the list and sets the
 * presenter's filter key to its lang code.
 */
package app.game.detail;

import android.text.TextUtils;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.callback.comment.LanguageChangeListener;
import app.game.detail2.CommentListFragment;

public class LanguageSelectListener implements LanguageChangeListener {
    public final CommentLanguageClickListener listener;

    public LanguageSelectListener(CommentLanguageClickListener commentLanguageClickListener) {
        this.listener = commentLanguageClickListener;
    }

    @Override
    public void onLanguageChanged(LanguageBean languageBean) {
        // A pick counts as unchanged when there is no language yet and its lang is empty, or when
        // its lang equals the current one. Example: current null and a pick with an empty lang
        // does nothing.
        boolean unchanged = GameDetailCommentFragment.getLanguage(this.listener.fragment) == null && TextUtils.isEmpty(languageBean.lang);
        if (GameDetailCommentFragment.getLanguage(this.listener.fragment) != null && GameDetailCommentFragment.getLanguage(this.listener.fragment).lang.equals(languageBean.lang)) {
            unchanged = true;
        }
        if (!unchanged) {
            GameDetailCommentFragment.setLanguage(this.listener.fragment, languageBean);
            GameDetailCommentFragment.getBinding(this.listener.fragment).commentTypeText.setText(languageBean.text);
            this.listener.fragment.onLoadMore();
            ((CommentListFragment) GameDetailCommentFragment.getPresenter(this.listener.fragment)).setFilterKey(languageBean.lang);
        }
    }
}
