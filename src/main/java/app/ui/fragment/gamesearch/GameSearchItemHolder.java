/*
 * Shows a game search result in a row that has two layouts. A non-null torsanorInfo selects the
 * booking layout, which shows the publisher and a count. Otherwise the normal layout shows the
 * score, tag, type and, optionally, the version. Both branches load a 64dp icon with a default
 * placeholder, and the icon view always receives the whole item. setShowVersion and
 * setBackgroundRes configure the holder once. setBackgroundRes and turning the version off take
 * effect on the next bind, while turning the version on shows it at once.
 */
package app.ui.fragment.gamesearch;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.DownloadItemHolder;
import app.util.Dimens;
import app.util.ImageLoader;

public class GameSearchItemHolder extends BaseNewHolder<GameInfoAndTagBean, DownloadItemHolder> {

    /**
     * A value of 0 means the row keeps its own background. Only positive resource ids are applied,
     * and later binds never clear a background once it has been set.
     */
    private int backgroundRes = 0;

    private boolean showVersion = false;

    public GameSearchItemHolder(DownloadItemHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public GameSearchItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public void setShowVersion(boolean show) {
        // Turning the version on shows its view at once. Turning it off takes effect only at the
        // next bind of a normal item, which sets the view to GONE.
        if (show) {
            binding.versionText.setVisibility(View.VISIBLE);
        }
        this.showVersion = show;
    }

    @Override
    public void onBindData(GameInfoAndTagBean data) {
        super.onBindData(data);
        GameInfo gameInfo = data.getGame();
        VersionInfo version = gameInfo.getVersionInfo();
        binding.gameIcon.setGameInfoAndTagBean(data);
        // The score and tag are written for every item, including booking items, whose branch then
        // hides those views.
        binding.scoreText.setText(gameInfo.getScore());
        if (showVersion) {
            // The version text is rewritten only while the version is enabled. When it is
            // disabled, the view keeps whatever text it last had.
            binding.versionText.setText(version.getGameSearchVersionName());
        }
        binding.tagText.setText(data.getTag());
        if (backgroundRes > 0) {
            binding.rootView.setBackgroundResource(backgroundRes);
        }

        // In booking mode, the booking info's name, icon, publisher and count replace the game's
        // own name and icon.
        if (data.torsanorInfo != null) {
            binding.scoreText.setVisibility(View.GONE);
            binding.versionText.setVisibility(View.GONE);
            binding.typeText.setVisibility(View.GONE);
            binding.tagText.setVisibility(View.GONE);
            binding.publisherText.setVisibility(View.VISIBLE);
            binding.torsanorNumText.setVisibility(View.VISIBLE);
            binding.publisherText.setText(data.torsanorInfo.publisher);
            binding.torsanorNumText.setText(LibApplication.instance.getTorsanorCountText(data.torsanorInfo.torsanorNum));
            binding.gameNameText.setText(data.torsanorInfo.name);
            new ImageLoader.ImageRequestBuilder()
                    .context(getContext())
                    .model(data.torsanorInfo.icon)
                    .defaultIcon()
                    .imageView(binding.gameIcon)
                    .size(Dimens.dp64)
                    .load();
        } else {
            // Every view the booking branch hid is shown again here (the version text only when
            // enabled), because holders are reused across both kinds of item.
            binding.scoreText.setVisibility(View.VISIBLE);
            binding.versionText.setVisibility(showVersion ? View.VISIBLE : View.GONE);
            binding.tagText.setVisibility(View.VISIBLE);
            binding.publisherText.setVisibility(View.GONE);
            binding.torsanorNumText.setVisibility(View.GONE);
            CharSequence typeText = data.getType();
            // An empty or null type uses INVISIBLE instead of GONE, so the type view keeps its
            // space in the row.
            if (!TextUtils.isEmpty(typeText)) {
                binding.typeText.setVisibility(View.VISIBLE);
            } else {
                binding.typeText.setVisibility(View.INVISIBLE);
            }
            binding.typeText.setText(typeText);
            binding.gameNameText.setText(gameInfo.name);
            new ImageLoader.ImageRequestBuilder()
                    .context(getContext())
                    .model(version.icon)
                    .defaultIcon()
                    .imageView(binding.gameIcon)
                    .size(Dimens.dp64)
                    .load();
        }
    }

    /**
     * Returns the holder so this call can be chained right after construction.
     */
    public GameSearchItemHolder setBackgroundRes(int res) {
        this.backgroundRes = res;
        return this;
    }
}
