/*
 * Shows one game in a list row. It reads the game's version info and loads that version's icon
 * into the row's icon view, using a default placeholder. It then sets the game's name text and
 * passes the whole game-and-tag item to the icon view.
 */
package app.splits.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.recycler.list.BaseNewHolder;
import app.ui.holder.InstallSuccessItemHolder;
import app.util.ImageLoader;

public class GameInfoItemHolder extends BaseNewHolder<GameInfoAndTagBean, InstallSuccessItemHolder> {
    public GameInfoItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void onBindData(GameInfoAndTagBean data) {
        super.onBindData(data);
        GameInfo gameInfo = data.getGame();
        // The icon is taken from the game's version info, not from the game object itself.
        VersionInfo version = gameInfo.getVersionInfo();
        new ImageLoader.ImageRequestBuilder()
                .context(context)
                .model(version.icon)
                .defaultIcon()
                .imageView(binding.icon)
                .load();
        binding.nameText.setText(gameInfo.name);
        binding.icon.setGameInfoAndTagBean(data);
    }
}
