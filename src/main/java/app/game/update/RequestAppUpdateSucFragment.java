/*
 * Page with a horizontal strip of GameInfoHolder game cards, a title view and an area that holds
 * native or MREC ad views. During initView it routes ea through AdAspect.aroundAdAction with its
 * AdAction annotation, an interstitial for the update_request source; the body it would proceed to
 * is empty, so any ad behaviour lives in the aspect. Taps on the title pass through
 * TaskExecutor.aroundOnClick before handleClick calls AdBean.checkAndGoto; taps on a card open
 * that game's detail page.
 */
package app.game.update;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.base.ActionSource;
import ad.base.AdType2;
import app.activity.launch.ActivityLauncher;
import app.aspect.AdAspect;
import app.aspect.TaskExecutor;
import app.base.ui.LinearRecycleFragment;
import app.navigation.PageLauncher;
import f1.u.b.p.d.recommend.GamesYouMayLikePresenter;
import app.recycler.list.BaseNewHolder;
import app.request.api.GameInfoAreaRequest;
import app.ui.comment.holder.GameInfoHolder;
import app.ui.holder.RequestAppUpdateSuccessHolder;
import app.util.Dimens;
import game.recommend.RecommendView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.AdAction;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.lang.annotation.Annotation;

public class RequestAppUpdateSucFragment extends LinearRecycleFragment<GamesYouMayLikePresenter, GameInfoAndTagBean, RequestAppUpdateSuccessHolder> implements RecommendView {
    /**
     * Join point description for ea, built once in the static initializer.
     */
    private static JoinPoint.StaticPart showAdStaticPart;
    /**
     * Cache of the AdAction annotation on ea, filled on the first call and reused after that.
     */
    private static Annotation showAdAnnotation;

    static {
        initStaticParts();
    }

    //切面织入的 showAd 切点信息
    private static void initStaticParts() {
        Factory factory = new Factory("RequestAppUpdateSucFragment.java", RequestAppUpdateSucFragment.class);
        showAdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showAd", "com.dalbera.android.fragment.game.update.RequestAppUpdateSucFragment", "", "", "",
                        "void"), 80);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // The title comes from a string resource; the intent carries no extras.
        ActivityLauncher.startWithTitleIntent(context, RequestAppUpdateSucFragment.class, context.getResources().getString(R.string.playmods_200_request_update), intent);
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        binding.recommendTitle.setOnClickListener(new RequestAppUpdateClickListener(this));
        // Both calls put 13dp on the leading side; setPaddingRelative makes it the start edge,
        // which is the right edge in right-to-left layouts.
        recyclerView.setPadding(Dimens.dp13, 0, 0, 0);
        recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        recyclerView.setDividerHeight(0f);
        // Cards are separated by a 13dp horizontal gap, with no divider drawn in either direction.
        recyclerView.setDividerWidthPx(Dimens.dp13);
        recyclerView.setHorizontalDrawable(null);
        recyclerView.setVerticalDrawable(null);
        // Runs the ad action each time the view is built.
        ea();
    }

    //展示广告，由 AdAspect 根据注解处理；方法名通过反射读取注解
    @AdAction(configType = ActionSource.update_request, adType = AdType2.INTERSTITIAL)
    public void ea() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showAdStaticPart, this, this);
            AdAspect adAspect = AdAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RequestAppUpdateShowAdAction(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = showAdAnnotation;
            // Reflection finds the method by the literal name ea, so renaming it makes
            // getDeclaredMethod throw NoSuchMethodException, which sneakyThrow rethrows unchanged.
            if (annotation == null) {
                annotation = RequestAppUpdateSucFragment.class.getDeclaredMethod("ea").getAnnotation(AdAction.class);
                showAdAnnotation = annotation;
            }
            // The aspect decides whether the closure proceeds, and so whether onShowAdAdvice runs.
            adAspect.aroundAdAction(proceedingJoinPoint, (AdAction) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //showAd 的原方法体
    public static final void onShowAdAdvice(RequestAppUpdateSucFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    public String getPageName() {
        return "RequestAppUpdateSucFragment";
    }


    @Override
    public BaseNewHolder createViewHolder(View item, int viewType) {
        return new GameInfoHolder(item, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return net.pro.playmods.R.layout.fragment_request_app_update_suc_item;
    }

    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean item) {
        super.onItemClick(v, position, item);
        // The detail page takes the game id as a string.
        PageLauncher.openDetail(activity, String.valueOf(item.getGame().id));
    }

    @Override
    public void onItemAction(BaseBean data, int position) {
        // Adds the bean's native or MREC view to adContent; onItemSelected removes that same view
        // object from the same container.
        binding.adContent.addView(data.mNativeOrMrecView);
    }

    @Override
    public void onItemSelected(BaseBean data) {
        binding.adContent.removeView(data.mNativeOrMrecView);
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Horizontal and not reversed, so the cards run in a single row.
        return new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void hideRecommend() {
        // Clears the list data first, then hides both the title and the list view.
        onClear();
        binding.recommendTitle.setVisibility(View.GONE);
        binding.recycleList.recyclerView.setVisibility(View.GONE);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class RequestAppUpdateClickListener implements View.OnClickListener {
        /**
         * Join point description shared by every click, built once in the static initializer.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        public final RequestAppUpdateSucFragment fragment;

        static {
            initStaticParts();
        }

        public RequestAppUpdateClickListener(RequestAppUpdateSucFragment fragment) {
            this.fragment = fragment;
        }

        //切面织入的 onClick 切点信息
        private static void initStaticParts() {
            Factory factory = new Factory("RequestAppUpdateSucFragment.java", RequestAppUpdateClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.update.RequestAppUpdateSucFragment$1",
                            "android.view.View", "v", "", "void"), 50);
        }

        /**
         * Opens the "You may like" area from GameInfoAreaRequest in the host activity.
         */
        public static final void handleClick(RequestAppUpdateClickListener listener, View v, JoinPoint joinPoint) {
            // Reads the ad bean from GameInfoAreaRequest at click time and passes it, with the
            // host activity, to AdBean.checkAndGoto.
            AdBean.checkAndGoto(listener.fragment.activity, GameInfoAreaRequest.getAdBean());
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is both this and target; the clicked view is the only argument.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                TaskExecutor taskExecutor = TaskExecutor.aspectOf();
                Object[] args = {this, v, joinPoint};
                // The click body runs only through TaskExecutor.aroundOnClick.
                taskExecutor.aroundOnClick(new RequestAppUpdateClickAction(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // sneakyThrow rethrows any throwable unchanged, checked or not, so onClick needs
                // no throws clause.
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
