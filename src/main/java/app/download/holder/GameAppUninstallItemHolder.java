/*
 * Shows one installed app in the uninstall list and offers two actions on it. Long-pressing the
 * row opens the apk manager for that package. Tapping the button sends the click through
 * TaskExecutor's around-click aspect, whose closure calls handleClick and then uninstallApp, which
 * passes the package name to BrowserLauncher. Both actions read the holder's data when they fire,
 * so they act on whatever bean was bound last.
 */
package app.download.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.common.ApkInfoBean;

import app.support2.InstalledPackageCache;
import app.navigation.SettingModuleUtils;
import app.aspect.TaskExecutor;
import app.recycler.list.BaseNewHolder;
import app.util.BrowserLauncher;
import app.util.FileUtils;
import app.util.VersionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.holder.UninstallItemBinder;

public class GameAppUninstallItemHolder extends BaseNewHolder<ApkInfoBean, UninstallItemBinder> {

    public GameAppUninstallItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when nothing is bound leaves the long press unconsumed, so it is
                // not reported as handled.
                if (data == null) {
                    return false;
                }
                SettingModuleUtils.openApkManager(getContext(), data.packageInfo);
                return true;
            }
        });
        this.binding.btnView.setOnClickListener(new UninstallClickListener(this));
    }

    @Override
    public void bind(ApkInfoBean data, int position) {
        super.bind(data, position);
        InstalledPackageCache.setIcon(binding.iconView, data.packageInfo, true);
        CharSequence label = InstalledPackageCache.getAppLabel(data);
        binding.titleView.setText(label);
        // The version name comes from packageInfo, so this line is only written when packageInfo
        // exists.
        if (data.packageInfo != null) {
            binding.descView.setText(String.format("%s | %s", VersionUtils.formatVersionName(data.packageInfo.versionName), FileUtils.formatSize(data.mFileLength)));
        }
    }

    /**
     * Stops quietly at the first missing link: no bean, no packageInfo, or a null or empty package
     * name; only a non-empty name reaches BrowserLauncher.
     */
    public void uninstallApp(View view) {
        if (data == null) {
            return;
        }
        if (data.packageInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(data.packageInfo.packageName)) {
            return;
        }
        BrowserLauncher.getInstance().uninstallApp(data.packageInfo.packageName);
    }

    public static class UninstallClickListener implements View.OnClickListener {

        private final GameAppUninstallItemHolder holder;

        public UninstallClickListener(GameAppUninstallItemHolder holder) {
            this.holder = holder;
        }

        public static final void handleClick(UninstallClickListener listener, View view, JoinPoint joinPoint) {
            listener.holder.uninstallApp(view);
        }

        @Override
        public void onClick(View v) {
            // The click goes through the aspect; the closure runs handleClick
            try {
                // Packs this listener, the view and a join point built from the static part into
                // the closure; as around advice, the aspect decides whether proceeding reaches
                // handleClick.
                TaskExecutor.getInstance().aroundOnClick(new UninstallClickInvocation(new Object[]{this,v, Factory.makeJP(onClickPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }

        }

        // Passes the advice's throwable on unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private static final JoinPoint.StaticPart onClickPart;

        static {
            // Built once per class: the static part describes onClick as a method-execution join
            // point, and makeJP adds each click's this and argument.
            Factory factory = new Factory("GameAppUninstallItemHolder.java", UninstallClickListener.class);
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.manager.GameAppUninstallItemHolder$2", "android.view.View", "v", "", "void"), 35);
        }
    }
}
