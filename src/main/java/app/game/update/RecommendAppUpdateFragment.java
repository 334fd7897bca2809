/*
 * Page showing a list under a transparent action bar, with an update button; tapping the button
 * asks the presenter to show the update dialog. The click is not handled directly: the listener
 * wraps its body in a RecommendAppUpdateClickAction closure and hands it to
 * TaskExecutor.aroundOnClick, so the aspect decides whether handleClick runs. start packs the id,
 * package name, version name and version number into the launch intent.
 */
package app.game.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import app.activity.launch.ActivityLauncher;
import app.aspect.TaskExecutor;
import app.game.preregister.TorsanorListFragment;
import f1.u.b.p.d.recommend.CachedGamesPresenter;
import app.ui.holder.RequestAppUpdateBinding;
import game.recommend.RecommendBaseView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.dalbera.lib.R;

public class RecommendAppUpdateFragment extends TorsanorListFragment<CachedGamesPresenter, RequestAppUpdateBinding> implements RecommendBaseView {

    /**
     * Opens with an empty page title; versionNo goes in under the key version_code.
     */
    public static void start(Context context, String id, String packageName, String versionName, int versionNo) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        intent.putExtra("_id", id);
        intent.putExtra("package_name", packageName);
        intent.putExtra("version_name", versionName);
        intent.putExtra("version_code", versionNo);
        ActivityLauncher.startWithTitleIntent(context, RecommendAppUpdateFragment.class, "", intent);
    }

    @Override
    public void initView(View root, LayoutInflater inflater) {
        super.initView(root, inflater);
        actionBar.setBackgroundColor(Color.TRANSPARENT);
        // White list background with rounded top corners, set against the transparent action bar.
        binding.recyclerHolder.recyclerView.setBackgroundResource(R.drawable.shape_white_top_round_13);
        binding.updateButton.setOnClickListener(new RecommendAppUpdateClickListener(this));
    }



    @Override
    public int getBackIcon() {
        return R.drawable.icon_toolbar_back_white2;
    }

    @Override
    public String getPageName() {
        return "RecommendAppUpdateFragment";
    }

    public static class RecommendAppUpdateClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer, so every onClick reuses the same join point
         * description.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        public final RecommendAppUpdateFragment fragment;

        static {
            initStaticParts();
        }

        public RecommendAppUpdateClickListener(RecommendAppUpdateFragment fragment) {
            this.fragment = fragment;
        }

        //切面织入的 onClick 切点信息
        private static void initStaticParts() {
            Factory factory = new Factory("RecommendAppUpdateFragment.java", RecommendAppUpdateClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.update.RecommendAppUpdateFragment$1",
                            "android.view.View", "v", "", "void"), 39);
        }

        /**
         * The click body itself; it is reached only through RecommendAppUpdateClickAction.run, and
         * the fragment's presenter does the work.
         */
        public static final void handleClick(RecommendAppUpdateClickListener listener, View v, JoinPoint joinPoint) {
            listener.fragment.presenter.showUpdateDialog();
        }

        @Override
        public void onClick(View v) {
            try {
                // The join point records this listener as both this and target, with the clicked
                // view as its argument.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                TaskExecutor taskExecutor = TaskExecutor.aspectOf();
                Object[] args = {this, v, joinPoint};
                taskExecutor.aroundOnClick(new RecommendAppUpdateClickAction(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // sneakyThrow never returns; it rethrows the throwable unchanged, checked or not,
                // so onClick needs no throws clause.
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


    @Override
    public boolean isPermissionRequired() {
        return true;
    }

    @Override
    public boolean isShowTag() {
        return false;
    }
}
