/*
 * Shows the editor's notice for a game as HTML text, with a label that lets the user switch to
 * another version of the text. The click listener is attached once in the constructor, then reads
 * data and binding through the static accessors and writes text back through setTipsText.
 */
package app.adapter.game.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.list.BaseNewHolder;
import app.text.span.HtmlLinkSpan;
import app.ui.holder.GameModInfoHolder;
import app.ui.holder.ViewBinder;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

public class GameDetailTipsHolder extends BaseNewHolder<GameDetailItemBean, GameModInfoHolder> {
    public GameDetailTipsHolder(View view,RecyclerView.Adapter adapter) {
        super(view,adapter);
        // Registered once per holder; the listener reads whichever item is bound when the tap
        // happens.
        binding.languageChangeView.setOnClickListener(new GameDetailTipsClickListener(this));
    }

    /**
     * getTipsItem, getEditorItem and getItem all return the bound data, and the two binding
     * getters return the same binding.
     */
    public static Object getTipsItem(GameDetailTipsHolder holder) {
        return holder.data;
    }

    public static void setTipsText(GameDetailTipsHolder holder, String text) {
        holder.bindEditorText(text);
    }

    public static ViewBinder getTipsBinding(GameDetailTipsHolder holder) {
        return holder.binding;
    }

    public static Object getEditorItem(GameDetailTipsHolder holder) {
        return holder.data;
    }

    public static Object getItem(GameDetailTipsHolder holder) {
        return holder.data;
    }

    public static ViewBinder getTipsBinding2(GameDetailTipsHolder holder) {
        return holder.binding;
    }

    @Override
    public void onBindData(GameDetailItemBean gameBean) {
        super.onBindData(gameBean);
        // Every bind starts from editorRecommend.
        bindEditorText(gameBean.editorRecommend);
        // With no alternate text (null or empty), the switch label is hidden because there would
        // be nothing to toggle to.
        if (TextUtils.isEmpty(gameBean.majorEditorRecommend)) {
            this.binding.languageChangeView.setVisibility(View.GONE);
        }
    }

    private void bindEditorText(String text) {
        HtmlLinkSpan.setHtmlText(binding.noticeView, text);
    }
}
