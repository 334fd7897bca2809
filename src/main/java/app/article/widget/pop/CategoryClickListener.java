/*
 * Click listener for one category entry in the category popup; a click dismisses the popup and
 * opens that category's article list. The body does not run directly. onClick builds a join point
 * from a static part made once at class load, wraps the listener, view and join point in a
 * PopCategoryClickWrapper, and passes that wrapper to TaskExecutor's around advice. When the
 * advice proceeds, the wrapper calls onClickAdvice, which holds the real click body.
 */
package app.article.widget.pop;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import article.fragment.ArticleListFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class CategoryClickListener implements View.OnClickListener {

    /**
     * Built once by initJoinPoints in the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    public final PopCategoryView popView;
    public final ArticleCategoryBean category;

    public CategoryClickListener(PopCategoryView popView, ArticleCategoryBean category) {
        this.popView = popView;
        this.category = category;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PopCategoryType.java", CategoryClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.article.widget.pop.PopCategoryType$1", "android.view.View", "v", "", "void"), 34);
    }

    public static final void onClickAdvice(CategoryClickListener instance, View v, JoinPoint jp) {
        // The popup is dismissed first. Its context then starts the category's article list, using
        // the category's id and name.
        instance.popView.dismiss();
        Context context = PopCategoryView.getContext(instance.popView);
        ArticleListFragment.startCategory(context, instance.category.id, instance.category.name);
    }

    // The click body is routed through the aspect, which proceeds via PopCategoryClickWrapper
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new PopCategoryClickWrapper(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave onClick unwrapped, since
            // View.OnClickListener.onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any Throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
