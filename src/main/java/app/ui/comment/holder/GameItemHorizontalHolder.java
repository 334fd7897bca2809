/*
 * Binds one game row in a horizontal list, where a GameSearchItemHolder helper fills the shared
 * info section and the row shows either a pre-registration button or a download button depending
 * on the item. onInitView creates the helper and the delete-badge listener, so onBindData and
 * setStateVisible need it to have run first. bind adds an optional rank number with a medal icon
 * and a fresh pre-registration listener. Callbacks, background and ranking mode are set through
 * chained setters, and the click listeners read them back through the static accessors when a tap
 * happens.
 */
package app.ui.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import com.blankj.utilcode.util.StringUtils;

import adapter.torsanor.TorsanorListHolder;

import app.callback.game.GameSelectListener;

import app.ui.fragment.gamesearch.GameSearchItemHolder;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.DownloadHorizontalItemHolder;

public class GameItemHorizontalHolder extends BaseNewHolder<GameInfoAndTagBean, DownloadHorizontalItemHolder> {

    private int rankingIndex = 0;

    public interface GameItemListener {

        void onItemClick(View view, GameInfoAndTagBean bean);
    }

    private GameSearchItemHolder gameHelper;

    private boolean showFlag;

    private boolean showRanking = false;

    /**
     * A background resource id; only values above 0 are applied, so 0 leaves the root's background
     * unchanged.
     */
    private int backgroundRes = 0;

    /**
     * Read by GameItemEnterListener when the delete badge is tapped; null makes that tap do
     * nothing.
     */
    private GameSelectListener clickCallback = null;

    private GameItemListener itemClickListener;

    /**
     * Read by TorsanorClickListener when the pre-registration button is tapped; null makes that
     * tap do nothing.
     */
    private TorsanorListHolder.TorsanorActionListener rankListener;

    /**
     * Statistic event id, key and value handed to the download button; no page sets them.
     */
    private String firstText;
    private String secondText;
    private String thirdText;

    public GameItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public GameItemHorizontalHolder(View itemView, RecyclerView.Adapter adapter, boolean showFlag) {
        super(itemView, adapter);
        this.showFlag = showFlag;
    }

    public GameItemHorizontalHolder(DownloadHorizontalItemHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    // Accessors used by the click listeners.
    public static Object getItem(GameItemHorizontalHolder holder) {
        return holder.data;
    }

    public static TorsanorListHolder.TorsanorActionListener getRankListener(GameItemHorizontalHolder holder) {
        return holder.rankListener;
    }

    public static Object getBoundItem(GameItemHorizontalHolder holder) {
        return holder.data;
    }

    public static GameSelectListener getCallback(GameItemHorizontalHolder holder) {
        return holder.clickCallback;
    }

    @Override
    public void onBindData(GameInfoAndTagBean gameInfoAndTagBean) {
        super.onBindData(gameInfoAndTagBean);
        // gameHelper is created in onInitView, so this call needs onInitView to have run first.
        gameHelper.onBindData(gameInfoAndTagBean);
        GameInfo game = gameInfoAndTagBean.getGame();
        if (backgroundRes > 0) {
            binding.root.setBackgroundResource(backgroundRes);
        }
        // A torsanorInfo makes the row a pre-registration entry and hides the download button;
        // without it the download button is shown.
        if (gameInfoAndTagBean.torsanorInfo != null) {
            binding.downButton.setVisibility(View.GONE);
            binding.torsanorButton.setVisibility(View.VISIBLE);
            // Status 2 gets the registered label with the button unselected; any other status gets
            // the pre-register label and a selected button.
            if (gameInfoAndTagBean.torsanorInfo.myStatus == 2) {
                binding.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_registered_btn));
                binding.torsanorButton.setSelected(false);
            } else {
                binding.torsanorButton.setText(StringUtils.getString(R.string.playmods_260_text_pre_register_btn));
                binding.torsanorButton.setSelected(true);
            }
        } else {
            binding.torsanorButton.setVisibility(View.GONE);
            binding.downButton.setVisibility(View.VISIBLE);
            binding.downButton.bindGameInfo(game, true, 3);
            binding.downButton.setStatisticArgsAll(firstText, secondText, thirdText);
        }
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int index) {
        super.bind(bean, index);
        if (showRanking) {
            // bean.index + 1 is added before the concatenation with the empty string, so an index
            // of 4 shows 5.
            binding.rank.setText(bean.index + 1 + "");
            // Uses the adapter position here, not bean.index; for positions 0 to 2 the number text
            // is blanked and a medal drawable is shown instead.
            setRankingIcon(binding.rank, binding.rankIcon, index);
        }
        // A new listener on each bind captures this bean and position, so a tap reports the values
        // from the latest bind.
        binding.torsanorButton.setOnClickListener(new TorsanorClickListener(this, bean, index));
    }

    public GameItemHorizontalHolder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public GameItemHorizontalHolder setCallback(GameSelectListener callback) {
        this.clickCallback = callback;
        return this;
    }

    public void setRankListener(TorsanorListHolder.TorsanorActionListener rankListener) {
        this.rankListener = rankListener;
    }

    public GameItemHorizontalHolder setRankingIndex(int rankingIndex) {
        this.rankingIndex = rankingIndex;
        return this;
    }

    public GameItemHorizontalHolder setBadgeVisible(boolean visibility) {
        binding.delete.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Only true changes the views; showRanking is read in bind, so this must be called before the
     * row is bound.
     */
    public GameItemHorizontalHolder setRankingVisible(boolean visibility) {
        showRanking = visibility;
        if (visibility) {
            binding.margin.setVisibility(View.GONE);
            binding.rankContent.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public GameItemHorizontalHolder setStateVisible(boolean visibility) {
        gameHelper.setShowVersion(visibility);
        return this;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        binding.delete.setOnClickListener(new GameItemEnterListener(this));
        gameHelper = new GameSearchItemHolder(binding.noDownload, adapter);
    }

    public void setItemClickListener(GameItemListener clickCallback) {
        this.itemClickListener = clickCallback;
    }

    /**
     * Any index other than 0, 1 or 2 sets image resource 0, which clears the icon and leaves the
     * number text as bind set it.
     */
    private static void setRankingIcon(TextView rank, ImageView image, int index) {
        switch (index) {
            case 0:
                rank.setText("");
                image.setImageResource(R.drawable.icon_discover_ranking_one);
                break;
            case 1:
                rank.setText("");
                image.setImageResource(R.drawable.icon_discover_ranking_two);
                break;
            case 2:
                rank.setText("");
                image.setImageResource(R.drawable.icon_discover_ranking_three);
                break;
            default:
                image.setImageResource(0);
                break;
        }
    }
}
