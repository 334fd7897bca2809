/*
 * Fragment state that rebuilds a GameInfo from saved JSON and prefers that object's video URL over
 * the inherited one.
 */
package app.game.detail3;

import android.os.Bundle;

import com.dalbera.lib.bean.game.GameInfo;

import app.network.JsonParser;
import app.video.fragment2.VideoFragmentState;

public class GameDetailFragment extends VideoFragmentState {

    private GameInfo gameInfo;

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        String json = state.getString("playmods_data");
        gameInfo = JsonParser.getInstance().fromJson(json, GameInfo.class);
    }

    @Override
    public String getVideoUrl() {
        // Until restoreState has parsed a GameInfo, the inherited videoUrl is returned.
        if (gameInfo == null) {
            return videoUrl;
        }
        return gameInfo.video;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
