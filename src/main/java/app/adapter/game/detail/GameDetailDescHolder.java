/*
 * Shows a game's description as a preview that can be expanded. Binding only sets the text. The
 * text view's max-line callback then shows the more/fold control only when the text runs past 3
 * lines. DescClickListener handles taps on that control. It reaches the binding and the
 * GameInfoListView set through setListener by way of the static accessors below.
 */
package app.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.widget.text.MaxLineTextView;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.ViewBinder;
import app.ui.linktouch.LinkTouchMovement;

import game.detail.GameInfoListView;

public class GameDetailDescHolder extends BaseNewHolder<GameDetailItemBean, app.ui.holder.GameDetailDescHolder> {
    /**
     * This is optional. It is set by setListener, and DescClickListener checks it for null before
     * calling onDone.
     */
    private GameInfoListView listener;

    public GameDetailDescHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        this.binding.moreText.setOnClickListener(new DescClickListener(this));
        this.binding.contentText.setOnMaxLineTextViewListener(new MaxLineTextView.OnMaxLineListener() {
            @Override
            public void onMaxLine() {
                int lineCount = ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForLineCount(GameDetailDescHolder.this)).contentText.getLineCount();
                // When the line count is zero, the control's visibility is left as it is.
                if (lineCount != 0) {
                    // The limit of 3 matches the collapsed height used in DescClickListener. A
                    // 3-line text hides the control, since there is nothing to fold. A 4-line text
                    // shows it.
                    if (lineCount <= 3) {
                        ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForHide(GameDetailDescHolder.this)).moreText.setVisibility(View.GONE);
                    } else {
                        ((app.ui.holder.GameDetailDescHolder) GameDetailDescHolder.bindingForShow(GameDetailDescHolder.this)).moreText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The text gets the shared LinkTouchMovement instance as its movement method, which
        // decides how touches on the description are handled.
        this.binding.contentText.setMovementMethod(LinkTouchMovement.getInstance());
    }

    // Accessors for the click listeners.
    public static GameInfoListView listenerOf(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.listener;
    }

    public static ViewBinder bindingForMaxLines(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForSelect(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForText(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForLineCount(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForHide(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForShow(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForClick(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    public static ViewBinder bindingForExpand(GameDetailDescHolder gameDetailDescHolder) {
        return gameDetailDescHolder.binding;
    }

    @Override
    public void onBindData(GameDetailItemBean gameDetailItemBean) {
        super.onBindData(gameDetailItemBean);
        // Only the text is set here. Whether the control shows is left to the onMaxLine callback
        // registered in the constructor.
        this.binding.contentText.setText(gameDetailItemBean.description);
    }

    public void setListener(GameInfoListView gameInfoListView) {
        this.listener = gameInfoListView;
    }
}
