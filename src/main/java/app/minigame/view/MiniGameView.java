/*
 * Mini-game page view that receives a full list or one game. It also gets pager and custom-tabs
 * connection events.
 */
package app.minigame.view;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.customtabs.CustomTabsHelper;
import app.list.PagerListener;

import java.util.List;

public interface MiniGameView extends PagerListener, CustomTabsHelper.ConnectionListener {

    void showMiniGameList(List<MiniGameBean> miniGameList);

    void showMiniGame(MiniGameBean miniGameBean);
}
