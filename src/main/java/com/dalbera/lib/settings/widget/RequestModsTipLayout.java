/*
 * Dismissible tip bar for requesting game mods. After inflation it binds its child views and
 * attaches the icon listener. If the settings config reports the tip as marked, it hides the tip
 * parts at once; otherwise it shows the tip text and wires the dismiss button. A click on the icon
 * leads to dispatchClick, which resets the views and runs one of three statistic-wrapped methods
 * chosen by the value from setType. It then calls requestGameMods with the bean from
 * setGameInfoAndTagBean. The static helpers give both listeners access to this class's private
 * state and methods.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.IInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.settings.R;

import app.aspect.StatisticAspect;
import app.analytics.SettingConfigHelper;
import callback.CallbackDispatcher;
import app.callback5.GameDetailAction;
import settings.fragment.mods.RequestModsDetailFragment;
import app.config3.GameListCache;
import ui.tiplayout.TraceFindClosure;
import ui.tiplayout.TraceHomeClosure;
import ui.tiplayout.TraceRankingClosure;
import app.ui.holder.RequestModsTipHolder;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RequestModsTipLayout extends ConstraintLayout {
    public static final int TYPE_HOME = 0x1;
    public static final int TYPE_FIND = 0x2;
    public static final int TYPE_RANKING_LEGACY = 0x3;
    /**
     * Both ranking constants hold 3; dispatchClick switches only on TYPE_HOME, TYPE_FIND and
     * TYPE_RANKING.
     */
    public static final int TYPE_RANKING = 0x3;
    /**
     * Its view fields are filled by attach in onFinishInflate; resetViews and the listener wiring
     * use them, so neither may run before inflation finishes.
     */
    private RequestModsTipHolder binding = new RequestModsTipHolder();
    private GameInfoAndTagBean gameInfoAndTagBean;

    /**
     * Chooses which statistic method a click runs; the default 0 matches no type, so no statistic
     * call is made.
     */
    private int type = 0;

    public RequestModsTipLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    static {
        initJoinPoints();
    }

    /**
     * Hides the button, both images and the text, and stops binding.root from taking clicks. It
     * also marks the tip through SettingConfigHelper. onFinishInflate reads hasRequestModsTip from
     * that helper's config to choose its branch.
     */
    private void resetViews() {
        setBackgroundColor(Color.TRANSPARENT);
        SettingConfigHelper.getInstance().markRequestModsTip();
        binding.root.setClickable(false);
        binding.tipButton.setVisibility(GONE);
        binding.tipImage.setVisibility(GONE);
        binding.tipImage2.setVisibility(GONE);
        binding.tipText.setVisibility(GONE);
    }

    // The annotation is looked up by this method's name
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u53d1\u73b0\u9875")
    private void i() throws Throwable {
        // Wraps this method in StatisticAspect.aroundStatistic. The closure carries this layout
        // and the join point, and the annotation supplies the event id, key and value.
        JoinPoint joinPoint = Factory.makeJP(findJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new TraceFindClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = findAnnotation;
        // The annotation is looked up by reflection only on first use and then cached in the
        // static field. getDeclaredMethod throws NoSuchMethodException if the name passed to it no
        // longer matches this method.
        if (annotation == null) {
            annotation = RequestModsTipLayout.class.getDeclaredMethod("i").getAnnotation(StatisticMethod.class);
            findAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    // The annotation is looked up by this method's name
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u9996\u9875")
    private void k() throws Throwable {
        // Same steps as i, but with the home join point, closure and cached annotation.
        JoinPoint joinPoint = Factory.makeJP(homeJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new TraceHomeClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = homeAnnotation;
        if (annotation == null) {
            annotation = RequestModsTipLayout.class.getDeclaredMethod("k").getAnnotation(StatisticMethod.class);
            homeAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    // The annotation is looked up by this method's name
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u6392\u884c\u699c")
    private void m() throws Throwable {
        // Same steps as i, but with the ranking join point, closure and cached annotation.
        JoinPoint joinPoint = Factory.makeJP(rankingJoinPoint, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new TraceRankingClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = rankingAnnotation;
        if (annotation == null) {
            annotation = RequestModsTipLayout.class.getDeclaredMethod("m").getAnnotation(StatisticMethod.class);
            rankingAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public void setTipVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden tip takes no space in its parent.
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come first, because every line below reaches child views through binding.
        binding.attach(this);
        // The icon listener is attached in both branches, so the icon still answers clicks after
        // the tip has been marked.
        binding.icon.setOnClickListener(new RequestModsTipClickListener(this));
        if (SettingConfigHelper.getInstance().getConfig().hasRequestModsTip) {
            resetViews();
        } else {
            // While the tip shows, the layout itself consumes clicks.
            setClickable(true);
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(getResources().getString(R.string.playmods_190_fragment_request_mods_layout_tip));
            binding.tipText.setText(text);
            // The button only resets the tip, which also marks it for later inflations.
            binding.tipButton.setOnClickListener(new RequestModsTipDismissListener(this));
        }
    }

    /**
     * May stay null; requestGameMods then opens the empty request screen.
     */
    public void setGameInfoAndTagBean(GameInfoAndTagBean gameInfoAndTagBean) {
        this.gameInfoAndTagBean = gameInfoAndTagBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    // AspectJ join points and cached annotations of the statistic methods
    private static JoinPoint.StaticPart homeJoinPoint;
    private static Annotation homeAnnotation;
    private static JoinPoint.StaticPart findJoinPoint;
    private static Annotation findAnnotation;
    private static JoinPoint.StaticPart rankingJoinPoint;
    private static Annotation rankingAnnotation;

    /**
     * Builds the static parts for the three statistic join points, whose signatures name the home,
     * find and ranking request methods. The class initializer calls it, so the fields are set
     * before any instance exists.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RequestModsTipLayout.java", RequestModsTipLayout.class);
        homeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "gotoRequestModFromHome", "com.dalbera.lib.settings.widget.RequestModsTipLayout", "", "", "", "void"), 109);
        findJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "gotoRequestModFromFind", "com.dalbera.lib.settings.widget.RequestModsTipLayout", "", "", "", "void"), 116);
        rankingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "gotoRequestModFromRanking", "com.dalbera.lib.settings.widget.RequestModsTipLayout", "", "", "", "void"), 123);
    }

    /**
     * Empty body.
     */
    public static final void traceHomeRequest(RequestModsTipLayout layout, JoinPoint joinPoint) {
    }

    public static final void traceFindRequest(RequestModsTipLayout layout, JoinPoint joinPoint) {
    }

    /**
     * Static bridges that let the icon listener reach the private statistic methods: find calls i,
     * home calls k, ranking calls m.
     */
    public static void invokeFindRequest(RequestModsTipLayout layout) throws Throwable {
        layout.i();
    }

    public static final void traceRankingRequest(RequestModsTipLayout layout, JoinPoint joinPoint) {
    }

    public static void invokeHomeRequest(RequestModsTipLayout layout) throws Throwable {
        layout.k();
    }

    public static void invokeRankingRequest(RequestModsTipLayout layout) throws Throwable {
        layout.m();
    }

    /**
     * Shared by both listeners, which cannot call the private resetViews directly.
     */
    public static void resetLayout(RequestModsTipLayout layout) {
        layout.resetViews();
    }

    /**
     * Read by dispatchClick to choose the statistic call.
     */
    public static int getType(RequestModsTipLayout layout){
        return layout.type;
    }

    public static GameInfoAndTagBean getGameInfoAndTagBean(RequestModsTipLayout layout){
        return layout.gameInfoAndTagBean;
    }

    /**
     * With no bean, it opens the empty request screen. Otherwise it fetches the game list for the
     * game's package and answers through the callback below.
     */
    public static void requestGameMods(Context context,GameInfoAndTagBean gameInfoAndTagBean) {
        if (gameInfoAndTagBean == null) {
            RequestModsDetailFragment.launchEmpty(context);
        } else {
            GameInfo game = gameInfoAndTagBean.getGame();
            // Prefers realPackageName when it is non-empty; for example, an empty realPackageName
            // with packageName set uses packageName. The bean's game must be non-null.
            String gamePackage = TextUtils.isEmpty(game.realPackageName) ? game.packageName : game.realPackageName;
            GameListCache.getInstance().fetchGameList(context, 1, gamePackage, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                    // Reached on a failed fetch and also from onSuccess with null for an empty
                    // list. It builds a detail action for the bean and calls onRecommendResult,
                    // and any Exception from that call is only printed.
                    GameDetailAction action = new GameDetailAction(gameInfoAndTagBean);
                    try {
                        action.onRecommendResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> bean) {
                    // An accepted response with an empty list is handled as a failure with no body;
                    // bean and its list must be non-null here.
                    if (bean.data.list.isEmpty()) {
                        onFailure(null);
                    } else {
                        IInterface action = new GameDetailAction(gameInfoAndTagBean);
                        // Otherwise opens the recommended mods for the game's package, passing the
                        // action stub as the binder.
                        LibApplication.instance.openRecommendMods(context, gamePackage, action.asBinder());
                    }

                }
            });
        }
    }

}
