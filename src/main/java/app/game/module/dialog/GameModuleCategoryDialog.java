/*
 * Popup that shows game-module categories as labels in a pager and reports a tap to one optional
 * listener. showCategories stores the beans and adds one label per bean, in order, so pager
 * position i matches categories.get(i) when the click handler looks it up.
 */
package app.game.module.dialog;

import android.view.View;

import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;

import app.dialog2.BasePopupWindow;
import app.callback4.ViewHolderBinder;

import app.ui.holder.GameCategoryHolder;
import app.ui.holder.GameDetailCategoryItemHolder;

import java.util.ArrayList;
import java.util.List;

public class GameModuleCategoryDialog extends BasePopupWindow<GameCategoryHolder> {

    public List<GameModuleCategoryItemBean> categories = new ArrayList<>();

    private ViewHolderBinder<GameModuleCategoryItemBean> listener ;


    @Override
    public void onInflated() {
        binding.categoryPager.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer item) {
                // Any exception from the lookup or the listener is swallowed, and the popup is
                // dismissed after every tap, whether or not a listener is set.
                try {
                    if(listener!=null) {
                        listener.onItemClick(view,position,categories.get(position));
                    }
                } catch (Exception e) {

                }
                dismiss();
            }
        });
    }

    public void showCategories(List<GameModuleCategoryItemBean> beans) {
        categories = beans;
        for(GameModuleCategoryItemBean bean : beans) {
            GameDetailCategoryItemHolder holder = new GameDetailCategoryItemHolder();
            holder.inflate(inflater);
            holder.categoryText.setText(bean.name);
            binding.categoryPager.addView(holder.categoryText);
        }
        binding.categoryPager.setSelectView(0);
    }

    public void setOnCategoryClickListener(ViewHolderBinder<GameModuleCategoryItemBean> binder) {
        listener = binder;
    }
}
