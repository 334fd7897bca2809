/*
 * Page shown after a mod request, listing suggestions under a header fragment and passing an
 * interstitial @AdAction to AdAspect when its view is built. startRequestSuc opens it with the
 * package name and a title from resources. initView calls oa, which hands a ShowAdCall closure and
 * the method's annotation to aroundAdAction; proceeding only runs the empty onShowAdComplete. The
 * single RequestModsSucHeaderFragment instance is returned as the header and receives
 * setFilterChecked updates, which it shows in its title.
 */
package app.ui.mods;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.AdAction;

import ad.base.ActionSource;
import ad.base.AdType2;
import app.game.preregister.TorsanorListFragment;
import app.ui.packagedetail.PackageSuggestFragment;
import game.option.GameFilterListView;
import app.aspect.AdAspect;
import app.base.ui.BaseFragment;
import app.activity.launch.ActivityLauncher;

import app.ui.holder.RecycleViewBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class RequestModsSucFragment extends TorsanorListFragment<PackageSuggestFragment, RecycleViewBinding> implements GameFilterListView {
    private static JoinPoint.StaticPart showAdStaticPart;
    private static Annotation adActionAnnotation;
    /**
     * Created with the page and kept for its lifetime, so setFilterChecked can update it whether
     * or not it is attached as the header yet.
     */
    private RequestModsSucHeaderFragment headerPresenter = new RequestModsSucHeaderFragment();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RequestModsSucFragment.java", RequestModsSucFragment.class);
        showAdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showAd", "com.dalbera.android.fragment.game.mods.RequestModsSucFragment", "", "", "", "void"), 44);
    }

    public static void startRequestSuc(Context context, String packageName) {
        Intent intent = new Intent();
        intent.putExtra("package_name", packageName);
        ActivityLauncher.startWithTitleIntent(context, RequestModsSucFragment.class, context.getResources().getString(R.string.playmods_190_request_mods_suc), intent);
    }

    @Override
    public void setFilterChecked(String packageName, boolean isSuccess) {
        // Forwards the package name and flag; the header stores them and redraws its title only if
        // its view already exists.
        this.headerPresenter.setOptionChecked(packageName, isSuccess);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        oa();
    }

    @AdAction(adType = AdType2.INTERSTITIAL, configType = ActionSource.mod_request_succes)
    public void oa() {
        try {
            JoinPoint executionJoinPoint = Factory.makeJP(showAdStaticPart, this, this);
            AdAspect adAspect = AdAspect.getInstance();
            ProceedingJoinPoint joinPoint = new ShowAdCall(new Object[]{this, executionJoinPoint}).linkClosureAndJoinPoint(69648);
            // Cached after the first reflective lookup; getDeclaredMethod("oa") depends on the
            // method keeping that name and an empty parameter list.
            Annotation annotation = adActionAnnotation;
            if (annotation == null) {
                annotation = RequestModsSucFragment.class.getDeclaredMethod("oa").getAnnotation(AdAction.class);
                adActionAnnotation = annotation;
            }
            adAspect.aroundAdAction(joinPoint, (AdAction) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public BaseFragment createHeaderFragment() {
        // reload does nothing until the header's binding exists, so on first creation it only
        // prepares nothing and initView later draws the title.
        this.headerPresenter.reload();
        return this.headerPresenter;
    }

    // Empty: only the @AdAction advice runs.
    public static final void onShowAdComplete(RequestModsSucFragment requestModsSucFragment, JoinPoint joinPoint) {
    }

    @Override
    public String getPageName() {
        return "RequestModsSucFragment";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
