package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.setting.FragmentInfoBean;

import app.callback4.SourceProvider;
import app.callback4.TypeVisitor;
import app.list.BaseListCallback;
import app.list.EventSink;
import app.network.ReflectionUtil;
import app.ui.page.BasePresenter;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;
import app.util.StatusBarUtils;
import app.util.ViewUtils;

import java.lang.reflect.Type;

/**
 * Base fragment that builds its presenter from its generic type and forwards lifecycle calls to
 * it.
 */
public abstract class BaseFragment<Presenter extends BasePresenter> extends Fragment
        implements BaseListCallback, EventSink {
    public View rootView = null;
    public Presenter presenter = null;
    public Activity activity = null;
    /**
     * 将消息转交给 presenter 处理
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (null != presenter) {
                presenter.handleMessage(msg);
            }
        }
    };
    public LayoutInflater inflater;
    public boolean firstVisible = false;

    public boolean pageShown;

    /**
     * Set once onCreateView has built the root view and run initView.
     */
    public boolean viewCreated;

    public BaseFragment() {
        // Ensures arguments are never null, so later code can put values into them.
        if (null == getArguments()) {
            setArguments(new Bundle());
        }
    }

    /**
     * Shows the fragment at position and hides every other one in a single transaction.
     */
    public static <T extends BaseFragment> T showFragmentAt(
            Context context, Fragment fragment, final int viewId,
            SourceProvider sourceProvider, int position,
            BaseFragment... baseFragments) {
        if (null == baseFragments) {
            return null;
        }
        if (0 == baseFragments.length) {
            return null;
        }
        // Throws if position is outside the array; the outer catch swallows it and null is
        // returned.
        BaseFragment baseFragment = baseFragments[position];
        try {
            FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
            if (null == baseFragment) {
                baseFragment = sourceProvider.getSource();
            }
            if (!baseFragment.isAdded()) {
                ft.add(viewId, baseFragment);
            } else {
                ft.show(baseFragment);
            }
            // 隐藏其余的 Fragment
            for (int i = 0; i < baseFragments.length; i++) {
                if (i != position) {
                    BaseFragment other = baseFragments[i];
                    if (null != other) {
                        ft.hide(other);
                    }
                }
            }
            // Marked visible before commit so the first-visible load runs even if the commit
            // throws.
            baseFragment.markVisible();
            try {
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return (T) baseFragment;
    }

    
    public static <T extends BaseFragment> T showFirstFragment(
            Context context, Fragment fragment, final int viewId,
            SourceProvider sourceProvider, BaseFragment... baseFragments
    ) {
        return showFragmentAt(context, fragment, viewId, sourceProvider, 0, baseFragments);
    }

    /**
     * Loads only once the view exists and the fragment has been shown at least once.
     */
    private void tryLoadData() {
        if (null == rootView) {
            return;
        }
        if (!firstVisible) {
            return;
        }
        refreshData();
    }

    public static boolean hasPermission(String permission) {
        // Below API 23, permissions are granted at install, so runtime checks are skipped.
        if (Build.VERSION_CODES.M > Build.VERSION.SDK_INT) {
            return true;
        }
        int ret = ContextCompat.checkSelfPermission(LibApplication.instance, permission);
        return PackageManager.PERMISSION_GRANTED == ret;
    }

    /**
     * Falls back to state-loss commit if a normal commit throws after state is saved.
     */
    public static void commitSafely(FragmentTransaction ft) {
        try {
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
            commitSafelyAllowLoss(ft);
        }
    }

    /**
     * Last resort is an immediate commit, whose failure is only logged.
     */
    public static void commitSafelyAllowLoss(FragmentTransaction ft) {
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            commitNowAllowLoss(ft);
        }
    }

    public static void commitNowSafely(FragmentTransaction ft) {
        try {
            ft.commitNow();
        } catch (Exception e) {
            e.printStackTrace();
            commitSafelyAllowLoss(ft);
        }
    }

    public static void commitNowAllowLoss(FragmentTransaction ft) {
        try {
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyVisible() {
        StatusBarUtils.setLightStatusBar(activity, isPermissionRequired());
    }

    public void onPageShown() {
        pageShown = true;
    }

    @Override
    public void onMessage(int handlerId, String message) {
        LibApplication.instance.dismissAllDialogs(activity);
    }

    public void showChildFragment(Fragment fragment) {
        showFragment(getChildFragmentManager(), fragment);
    }

    public void showFragment(FragmentManager manager, Fragment fragment) {
        if (null == fragment) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.show(fragment);
            commitSafely(ft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyMessageDialog() {
        showMessageDialog("");
    }

    @Override
    public void onItemChecked(int titleId, boolean checked) {
        showMessage(LibApplication.instance.getResources().getString(titleId), checked);
    }

    public void addFragments(FragmentManager manager,
                                FragmentInfoBean... fragmentInfoBeans) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            for (FragmentInfoBean fragmentInfoBean : fragmentInfoBeans) {
                Fragment fragment = fragmentInfoBean.fragment;
                if (null == fragment) {
                    continue;
                }
                if (!fragment.isAdded()) {
                    ft.add(fragmentInfoBean.layoutId, fragment);
                }
                if (fragmentInfoBean.hide) {
                    ft.hide(fragment);
                }
            }
            commitNowSafely(ft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValue(int handlerId, float value) {
        // A zero or negative value becomes 100, so onRange never divides by zero.
        onRange(handlerId, 0, value > 0 ? value : 100f);
    }

    public void addChildFragments(FragmentInfoBean... fragmentInfoBeans) {
        try {
            addFragments(getChildFragmentManager(), fragmentInfoBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPresenter(Class tempClass) throws Exception {
        if (BasePresenter.class.isAssignableFrom(tempClass)) {
            // Only a BasePresenter subclass is instantiated; it needs a public no-argument
            // constructor.
            presenter = (Presenter) tempClass.newInstance();
        }
    }

    public boolean isPresenterActive() {
        return null != presenter && presenter.isActive();
    }

    @Override
    public void onRetry() {
        LibApplication.instance.dismissMessageDialog(activity);
    }

    public <TView extends View> TView findView(int id) {
        // Throws if called before createRootView has set rootView.
        return rootView.findViewById(id);
    }

    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void onPositionChanged(int titleId) {
        showMessage(LibApplication.instance.getResources().getString(titleId), true);
    }

    /**
     * First show always loads; later shows reload only if shouldReload returns true.
     */
    public void markVisible() {
        if (!firstVisible) {
            firstVisible = true;
            tryLoadData();
        } else {
            if (shouldReload()) {
                tryLoadData();
            }
        }
    }

    /**
     * 显示消息
     *
     * @param message 消息
     */
    @Override
    public void showMessage(final CharSequence message, final boolean visible) {
        LibApplication.instance.showMessageDialog(activity, message, visible);
    }

    public Presenter createPresenter() {
        return (Presenter) new BasePresenter();
    }

    public int getLayoutId() {
        return R.layout.layout_frame;
    }

    public void onPageHidden() {
        this.pageShown = false;
    }

    public void hideChildFragment(Fragment fragment) {
        hideFragment(getChildFragmentManager(), fragment);
    }

    public void hideFragment(FragmentManager manager, Fragment fragment) {
        if (null == fragment) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(fragment);
            commitSafely(ft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        presenter.initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            initData();
            tryLoadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The last presenter type found among the generic arguments wins; createPresenter is the
        // fallback.
        super.onCreate(savedInstanceState);
        // 根据泛型参数创建 presenter
        ReflectionUtil.visitGenericTypes(getClass(), new TypeVisitor() {
            @Override
            public void visitType(Type type) {
                try {
                    if (type instanceof Class) {
                        initPresenter((Class) type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (null == presenter) {
            presenter = createPresenter();
        }
        onBeforeCreate();
        // Presenter must be wired to view, handler, activity and arguments before onAfterCreate.
        presenter.attachView(this);
        presenter.setHandler(handler);
        presenter.setActivity(activity);
        presenter.setArguments(getArguments());
        setHasOptionsMenu(true);
        onAfterCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The cached view is detached from its old parent so it can be reused without inflating
        // again.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            // Inflation errors are only logged, so this can return a null root view.
            try {
                createRootView(inflater);
                LibApplication.instance.bindView(this, rootView);
                initView(rootView, inflater);
                viewCreated = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        if (presenter.isActive()) {
            LibApplication.instance.trackPageEnd(getPageName());
        }
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onBeforeCreate() {
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        if (presenter.isActive()) {
            LibApplication.instance.trackPageBegin(getPageName());
        }
        // Status bar is styled only while the presenter is active.
        if (!isPresenterActive()) {
            return;
        }
        notifyVisible();
    }

    public void onAfterCreate() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears saved state so the system restores nothing for this fragment.
        outState.clear();
    }

    public void refreshData() {
        presenter.refreshData();
    }

    public void initView(View rootView, LayoutInflater inflater) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.infoChunked(getPageName(), "setUserVisibleHint", isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (null == activity) {
            return;
        }
        if (!isPresenterActive()) {
            return;
        }
        notifyVisible();
    }

    public boolean isPermissionRequired() {
        return true;
    }

    public boolean shouldReload() {
        return false;
    }

    /**
     * 获取页面名称
     *
     * @return 页面名称
     */
    public abstract String getPageName();

    @Override
    public void onRange(int handlerId, float min, float value) {
        String message;
        // Handler id 1 selects the bitmap upload message; any other id selects the file message.
        if (1 == handlerId) {
            message = LibApplication.instance
                    .getResources()
                    .getString(
                            R.string.playmods_dlg_loading_upload_bitmap_point,
                            min / value
                    );
        } else {
            message = LibApplication.instance
                    .getResources()
                    .getString(
                            R.string.playmods_dlg_loading_upload_file_point,
                            min / value
                    );
        }
        showMessageDialog(message);
    }

    @Override
    public void onItemSelected(BaseBean bean) {
    }

    @Override
    public void onItemAction(BaseBean bean, int viewId) {
    }

    public void createRootView(LayoutInflater inflater) {
        rootView = ViewUtils.inflateView(activity, getLayoutId());
    }

    @Override
    public void onArgs(int handlerId, Object[] objs) {
    }

    /**
     * 将 intent 的 extras 合并到 arguments
     */
    public void mergeIntentArguments(Intent intent) {
        // Extras overwrite same-key arguments, and the presenter then gets the merged bundle.
        try {
            if (null == intent) {
                return;
            }
            if (null == intent.getExtras()) {
                return;
            }
            if (null == getArguments()) {
                return;
            }
            getArguments().putAll(intent.getExtras());
            presenter.updateArguments(getArguments());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void post(Runnable runnable) {
        HandlerUtils.post(handler, runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postDelayed(handler, runnable, delay);
    }

    @Override
    public void showMessageDialog(CharSequence message) {
        LibApplication.instance.showMessageDialog(activity, message, true);
    }

    public void postDelayed500(Runnable runnable) {
        HandlerUtils.postDelayed(handler, runnable, 500);
    }

    public void onDone() {
    }

    public void handleTouchEvent(MotionEvent event) {
        
    }
}
