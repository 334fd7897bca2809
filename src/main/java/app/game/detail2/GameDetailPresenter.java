/*
 * Backs the game detail screen: onRefresh loads the detail page into the view. The follow toggle
 * runs from B7 through a login-check closure to the static follow request, whose FollowCallback
 * updates the favorite state. initData registers the presenter with UserCache and onDestroy
 * removes it; onStateChanged with state 1 refetches the follow status. restoreState supplies
 * gameId and the two flags, and setGameInfo must have stored the game bean before
 * loadVersionInfo's reply arrives, because both reply paths read its version data.
 */
package app.game.detail2;

import android.content.Intent;
import android.os.Bundle;

import app.game.update.RecommendAppUpdateFragment;
import app.support.GameListManager;
import app.torsanor.request.TorsanorRequest;
import app.torsanor.request.CancelTorsanorRequest;
import app.game.info2.DynamicPathRequest;
import app.game.info2.GameFollowStatusRequest;
import app.game.home.GameDetailPage;
import game.detail.GameDetailView;
import app.aspect.LoginChecker;
import app.callback4.StateListener;
import callback.CallbackDispatcher;
import app.ui.page.FragmentPager;
import app.ui.page.PageUtils;
import user.cache.UserCache;
import com.dalbera.android.bean.data.GameDetailData;
import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class GameDetailPresenter extends FragmentPager<GameDetailView> implements StateListener {
    /**
     * Static description of follow's execution, built once in initJoinPoints and shared by every
     * B7 call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Holds the CheckLogin annotation read from B7; it is filled on the first B7 call, so later
     * calls skip reflection.
     */
    private static Annotation checkLoginAnnotation;
    /**
     * Empty until restoreState replaces it with the "_id" argument, which is null if that key is
     * missing.
     */
    private String gameId = "";
    private boolean flag = false;
    private boolean flagComment = false;
    private GameInfoAndTagBean gameInfo;

    static {
        // Must run before any B7 call, because B7 passes joinPointStaticPart to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * The boolean is the current follow state: true sends cancelFollow and false sends follow. The
     * same value becomes FollowCallback's cancel flag, so a true input ends with
     * setFavorite(false). The joinPoint argument is not used.
     */
    public static final void follow(GameDetailPresenter presenter, boolean followed, JoinPoint joinPoint) {
        DynamicPathRequest request = new DynamicPathRequest();
        request.setPath(followed?"game/info/cancelFollow":"game/info/follow");
        request.setGameId(presenter.gameId);
        request.withContext(presenter.activity);
        request.withCallback(new FollowCallback(presenter, followed));
        request.execute();
    }

    private static void initJoinPoints() {
        // Builds the static part once per class load; the method it records is described by
        // strings, not by a reference to follow.
        Factory factory = new Factory("GameDetailPresenter.java", GameDetailPresenter.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "follow", "com.dalbera.android.presenter.game.detail.GameDetailPresenter",
                        "boolean", "follow", "", "void"), 102);
    }

    /**
     * Static accessor that lets FollowCallback reach this presenter's view from another class.
     */
    public static GameDetailView getCollectView(GameDetailPresenter presenter) {
        return presenter.view;
    }

    /**
     * Sent with no context or callback, so no result comes back here; the id is the int argument,
     * not the gameId field.
     */
    public void cancelTorsanor(int gameId) {
        CancelTorsanorRequest request = new CancelTorsanorRequest();
        request.setGameId(gameId);
        request.execute();
    }

    // Runs follow through the login check aspect.
    @CheckLogin
    public void B7(boolean followed) {
        try {
            // Boxes followed as the join point's argument; state slot 1 holds the same boxed value
            // for FollowInvoker to unbox.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, Conversions.booleanObject(followed));
            LoginChecker checker = LoginChecker.aspectOf();
            // Slot order this, followed, joinPoint must match the casts in FollowInvoker.run.
            Object[] state = {this, Conversions.booleanObject(followed), joinPoint};
            // follow runs only when the checker proceeds on this closure; otherwise no request is
            // sent.
            ProceedingJoinPoint proceedingJoinPoint = new FollowInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                // Looks B7 up by name and parameter type. Renaming it or changing its parameter
                // makes this throw NoSuchMethodException, which reaches the catch below.
                annotation = GameDetailPresenter.class.getDeclaredMethod("B7", boolean.class).getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            checker.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or unchecked, is rethrown as is without wrapping.
            throw rethrow(throwable);
        }
    }

    public boolean isFlagComment() {
        return this.flagComment;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void loadVersionInfo() {
        GameListManager.getInstance().fetchGameList(
                this.activity,
                1, gameId,
                new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                    @Override
                    public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                        // Ignores its response, so it also works when onSuccess calls it with
                        // null. It builds the update dialog from the stored bean's package name
                        // and version.
                        GameInfo gameInfo = GameDetailPresenter.this.gameInfo.getGame();
                        VersionInfo versionInfo = gameInfo.getVersionInfo();
                        GameListManager.getInstance().showUpdateDialog(
                                GameDetailPresenter.this.activity,
                                GameDetailPresenter.this.gameId,
                                gameInfo.packageName,
                                versionInfo.versionName,
                                versionInfo.versionCode
                        );
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                        try {
                        // Any exception in this block is caught and only printed, including one
                        // from the fallback onFailure call.
                        GameInfo gameInfo = GameDetailPresenter.this.gameInfo.getGame();
                        VersionInfo versionInfo = gameInfo.getVersionInfo();
                        // A reply without versions falls back to the error path, so the user
                        // still gets the update dialog.
                        if (PageUtils.hasList(response)) {
                            RecommendAppUpdateFragment.start(GameDetailPresenter.this.activity,
                                    GameDetailPresenter.this.gameId,
                                    gameInfo.packageName,
                                    versionInfo.versionName,
                                    versionInfo.versionCode);
                        } else {
                            this.onFailure(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }
                }
        );
    }

    public void setGameInfo(GameInfoAndTagBean bean) {
        this.gameInfo = bean;
    }

    @Override
    public void onStateChanged(int state) {
        // Only state 1 triggers a follow status fetch; every other value is ignored.
        if (1 == state) {
            GameFollowStatusRequest request = new GameFollowStatusRequest();
            request.setGameId(this.gameId);
            request.withContext(this.activity);
            request.withCallback(
                    new CallbackDispatcher<Boolean>() {

                        @Override
                        public void onSuccess(EntityResponseBean<Boolean> response) {
                            super.onSuccess(response);
                            // Unboxes the reply's Boolean straight into the favorite state.
                            GameDetailPresenter.this.view.setFavorite(response.data.booleanValue());
                        }
                    }
            );
            request.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy to match the register in initData, so no state callbacks arrive while
        // stopped.
        UserCache.getInstance().remove(this);
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        // Runs after super.restoreState and reads the inherited arguments field, not the
        // parameter. Missing boolean keys read as false.
        this.gameId = this.arguments.getString("_id");
        this.flag = this.arguments.getBoolean("flag");
        this.flagComment = this.arguments.getBoolean("flag_comment");
    }

    @Override
    public void onRefresh() {
        GameDetailPage request = new GameDetailPage();
        request.setGameId(this.gameId);
        sendRequest(
                request,
                new CallbackDispatcher<GameDetailData>() {
                    @Override
                    public void onFailure(EntityResponseBean<GameDetailData> response) {
                        super.onFailure(response);
                        // Code 200008 closes the screen instead of reporting an error; any other
                        // failure goes to the view.
                        if (200008 == response.code) {
                            GameDetailPresenter.this.activity.finish();
                        } else {
                            GameDetailPresenter.this.view.onDetailFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(EntityResponseBean<GameDetailData> response) {
                        super.onSuccess(response);
                        GameDetailPresenter.this.view.onDetailLoaded(response);
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Like cancelTorsanor, it uses the int argument and sends no context or callback.
     */
    public void requestTorsanor(int gameId) {
        TorsanorRequest request = new TorsanorRequest();
        request.setGameId(gameId);
        request.execute();
    }

    @Override
    public void initData() {
        super.initData();
        UserCache.getInstance().add(this);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. It never
     * returns; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
