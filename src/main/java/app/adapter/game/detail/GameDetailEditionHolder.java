/*
 * Binds one edition of a game into a row with one of two layouts. A download row shows the score,
 * version and download button. A booking row shows the publisher, booking count and booking
 * button. The layout depends on whether the bean carries torsanorInfo. bind puts a new
 * EditionClickListener on the booking button for each item and position. That listener reaches the
 * TorsanorActionListener set through setListener by calling listenerOf.
 */
package app.adapter.game.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import adapter.torsanor.TorsanorListHolder.TorsanorActionListener;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.GameEditionItemHolder;
import app.util.Dimens;
import app.util.ImageLoader;

import com.blankj.utilcode.util.StringUtils;

public class GameDetailEditionHolder extends BaseNewHolder<GameInfoAndTagBean, GameEditionItemHolder> {
    /**
     * This gets the book and cancel callbacks from EditionClickListener. While it is null, taps on
     * the booking button do nothing.
     */
    private TorsanorActionListener listener;

    public GameDetailEditionHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    // Accessor for the click listener, which lives in its own class.
    public static TorsanorActionListener listenerOf(GameDetailEditionHolder gameDetailEditionHolder) {
        return gameDetailEditionHolder.listener;
    }

    @Override
    public void onBindData(GameInfoAndTagBean gameInfoAndTagBean) {
        super.onBindData(gameInfoAndTagBean);
        GameInfo game = gameInfoAndTagBean.getGame();
        // versionInfo is read before the branch because it supplies the version name for every row
        // and the icon for download rows.
        VersionInfo versionInfo = game.getVersionInfo();
        this.binding.icon.setGameInfoAndTagBean(gameInfoAndTagBean);
        this.binding.name.setText(game.getName());
        this.binding.score.setText(game.getScore());
        this.binding.version.setText(versionInfo.versionName);
        this.binding.downloadButton.setStatisticArgsAll("Details", "Edition", "Edition_\u70b9\u51fb\u4e0b\u8f7d");
        // TextUtils.isEmpty is true for both null and empty text, so either one hides the
        // recommendation. Otherwise the line is shown again, which undoes a GONE left by an
        // earlier item in a reused row.
        if (TextUtils.isEmpty(game.editorRecommend)) {
            this.binding.recommend.setVisibility(View.GONE);
        } else {
            this.binding.recommend.setText(game.editorRecommend);
            this.binding.recommend.setVisibility(View.VISIBLE);
        }
        // A torsanorInfo turns the row into a booking row; every view toggled here is toggled back
        // in the else branch so reused rows never mix both layouts.
        if (gameInfoAndTagBean.torsanorInfo != null) {
            // Every view changed in this branch is set back in the else branch, so a reused row
            // never shows parts of both layouts.
            this.binding.score.setVisibility(View.GONE);
            this.binding.version.setVisibility(View.GONE);
            this.binding.downloadButton.setVisibility(View.GONE);
            this.binding.publisher.setVisibility(View.VISIBLE);
            this.binding.torsanorNum.setVisibility(View.VISIBLE);
            this.binding.torsanorButton.setVisibility(View.VISIBLE);
            // The booking row takes its icon from torsanorInfo, the download row from versionInfo.
            new ImageLoader.ImageRequestBuilder().context(getContext()).model(gameInfoAndTagBean.torsanorInfo.icon).defaultIcon().imageView(this.binding.icon).size(Dimens.dp60).load();
            // Status 2 shows the registered label with the button unselected. Any other status
            // shows the pre-register label with the button selected. This matches
            // EditionClickListener, which sends status 2 to cancel and any other status to book.
            if (gameInfoAndTagBean.torsanorInfo.myStatus == 2) {
                this.binding.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_registered_btn));
                this.binding.torsanorButton.setSelected(false);
            } else {
                this.binding.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_pre_register_btn));
                this.binding.torsanorButton.setSelected(true);
            }
        } else {
            this.binding.score.setVisibility(View.VISIBLE);
            this.binding.version.setVisibility(View.VISIBLE);
            this.binding.publisher.setVisibility(View.GONE);
            this.binding.torsanorNum.setVisibility(View.GONE);
            this.binding.torsanorButton.setVisibility(View.GONE);
            // Download rows take their icon from versionInfo, and booking rows take it from
            // torsanorInfo. Both use the default icon and a size of dp60.
            new ImageLoader.ImageRequestBuilder().context(getContext()).model(versionInfo.icon).defaultIcon().imageView(this.binding.icon).size(Dimens.dp60).load();
            this.binding.downloadButton.setVisibility(View.VISIBLE);
            this.binding.downloadButton.bindGameInfo(game, true, 3);
        }
    }

    public void setListener(TorsanorActionListener torsanorActionListener) {
        this.listener = torsanorActionListener;
    }

    @Override
    public void bind(GameInfoAndTagBean gameInfoAndTagBean, int i) {
        super.bind(gameInfoAndTagBean, i);
        // Each bind makes a new listener for this item and position i, so a recycled row acts on
        // the item it now shows and not the one it showed before.
        this.binding.torsanorButton.setOnClickListener(new EditionClickListener(this, gameInfoAndTagBean, i));
    }

    /**
     * Wraps an existing GameEditionItemHolder binding instead of a view.
     */
    public GameDetailEditionHolder(GameEditionItemHolder gameEditionItemHolder, RecyclerView.Adapter adapter) {
        super(gameEditionItemHolder, adapter);
    }
}
