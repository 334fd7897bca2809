/*
 * Paged module list view that also receives the game's categories, which are shown before the
 * first page loads.
 */
package app.game.module.view;

import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import java.util.List;

import app.list.ListPresenterView;

public interface GameModuleListView extends ListPresenterView<GameModuleItemBean> {

    public void showCategories(List<GameModuleCategoryItemBean> categories) ;

}
