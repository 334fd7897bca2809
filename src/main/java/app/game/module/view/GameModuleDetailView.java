/*
 * View for the module detail page; showDetail receives the fetched GameModuleDetailBean.
 */
package app.game.module.view;

import com.dalbera.lib.game_module.bean.GameModuleDetailBean;

import app.list.BaseListCallback;

public interface GameModuleDetailView extends BaseListCallback {

    public void showDetail(GameModuleDetailBean bean) ;

}
