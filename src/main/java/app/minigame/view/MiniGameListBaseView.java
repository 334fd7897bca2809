/*
 * List view contract for MiniGameBean items, with no extra methods.
 */
package app.minigame.view;

import com.dalbera.android.bean.game.mini.MiniGameBean;

import app.list.ListPresenterView;

public interface MiniGameListBaseView extends ListPresenterView<MiniGameBean> {


}
