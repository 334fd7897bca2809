/*
 * Binds a game row from a GameInfoAndTagBean: the icon is loaded from the game's version info with
 * a default icon, the name is set, and the whole bean is also given to the icon view.
 */
package app.ui.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.util.ImageLoader;

import app.recycler.list.BaseNewHolder;

import app.ui.holder.AppUpdateItemHolder;

public class GameInfoHolder extends BaseNewHolder<GameInfoAndTagBean, AppUpdateItemHolder> {

    public GameInfoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBindData(GameInfoAndTagBean dataBean) {
        super.onBindData(dataBean);
        // getGame and getVersionInfo are dereferenced without checks, so the bean must carry both.
        GameInfo gameInfo = dataBean.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        new ImageLoader.ImageRequestBuilder().context(context)
                .model(versionInfo.icon)
                .defaultIcon()
                .imageView(binding.icon)
                .load();
        binding.name.setText(gameInfo.name);
        binding.icon.setGameInfoAndTagBean(dataBean);
    }
}
