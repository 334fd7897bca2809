/*
 * Routes the opening of the recommend list page through LoginChecker's around advice. oa builds a
 * join point, wraps the context and package name in a StartRecommendModsListCall, and passes it
 * with the method's own @CheckLogin annotation to aroundCheckLogin. If that advice proceeds, the
 * closure calls startRecommendModsList, which starts this fragment with the package name and a
 * title read from resources.
 */
package app.ui.mods;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.CheckLogin;

import app.game.preregister.TorsanorListFragment;
import app.ui.packagedetail.PackageRelatedFragment;
import game.option.GameOptionView;
import app.aspect.LoginChecker;
import app.activity.launch.ActivityLauncher;

import app.ui.holder.PullRecycleNestHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class RecommendModsListFragment extends TorsanorListFragment<PackageRelatedFragment, PullRecycleNestHolder> implements GameOptionView {
    private static JoinPoint.StaticPart startStaticPart;
    private static Annotation checkLoginAnnotation;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendModsListFragment.java", RecommendModsListFragment.class);
        startStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startRecommendModsListFragment", "com.dalbera.android.fragment.game.mods.RecommendModsListFragment", "android.content.Context:java.lang.String", "context:packageName", "", "void"), 26);
    }

    @CheckLogin
    public static void oa(Context context, String packageName) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(startStaticPart, null, null, context, packageName);
        LoginChecker loginChecker = LoginChecker.getInstance();
        ProceedingJoinPoint proceedingJoinPoint = new StartRecommendModsListCall(new Object[]{context, packageName, joinPoint}).linkClosureAndJoinPoint(65536);
        // The annotation is found by reflection on the first call and cached in the static field
        // for later calls; renaming oa or changing its parameter types makes getDeclaredMethod
        // throw NoSuchMethodException.
        Annotation annotation = checkLoginAnnotation;
        if (annotation == null) {
            annotation = RecommendModsListFragment.class.getDeclaredMethod("oa", Context.class, String.class).getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        loginChecker.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
    }

    public static final void startRecommendModsList(Context context, String packageName, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("package_name", packageName);
        ActivityLauncher.startWithTitleIntent(context, RecommendModsListFragment.class, context.getResources().getString(R.string.playmods_190_request_mods_suc_header_title), intent);
    }

    @Override
    public String getPageName() {
        // Reports the same page name as RecommendModsFragment, so both pages share one name
        // wherever getPageName is read.
        return "RecommendModsFragment";
    }
}
