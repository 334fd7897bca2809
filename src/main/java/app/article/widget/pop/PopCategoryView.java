/*
 * Category popup that fills its content container with one clickable text entry per category, then
 * gives every child of the container a common minimum width. Each entry's listener keeps a
 * reference to this popup and to its category, so a click can dismiss the popup and open that
 * category.
 */
package app.article.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.dialog2.BasePopupWindow;
import app.ui.holder.ArticleCategoryHolder;
import app.ui.holder.ArticleCategoryItemHolder;
import app.util.Dimens;

import java.util.List;

/**
 * 文章分类弹窗
 */
public class PopCategoryView extends BasePopupWindow<ArticleCategoryHolder> {

    public static Context getContext(PopCategoryView popView) {
        return popView.context;
    }

    public void addCategoryViews(List<ArticleCategoryBean> list) {
        // The widest measured entry sets the width, but it is never less than Dimens.dp100. For
        // example, entries measuring 80 and 140 give every child 140 when 140 exceeds
        // Dimens.dp100.
        int maxWidth = Dimens.dp100;
        for (ArticleCategoryBean bean : list) {
            ArticleCategoryItemHolder holder = new ArticleCategoryItemHolder();
            holder.inflate(this.inflater);
            holder.categoryText.setText(bean.name);
            // The entry is measured before it is added, so its width can feed the maximum below
            // before layout.
            holder.categoryText.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.categoryText.setOnClickListener(new CategoryClickListener(this, bean));
            maxWidth = Math.max(maxWidth, holder.categoryText.getMeasuredWidth());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = Dimens.dp11;
            this.binding.categoryContent.addView(holder.categoryText, lp);
        }
        // This second pass covers every child of the container, including any added by earlier
        // calls, so all children share the widest width.
        int childCount = this.binding.categoryContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = this.binding.categoryContent.getChildAt(i);
            childView.setMinimumWidth(maxWidth);
        }
    }

    @Override
    public void onInflated() {

    }
}
