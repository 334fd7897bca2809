/*
 * Base for menu fragments whose view comes from a ViewBinder instead of a layout id: the binding
 * inflates the view and supplies rootView. A presenter class that is itself a ViewBinder is
 * instantiated as the binding. Otherwise a FrameHolder is used by default.
 */
package app.ui.refresh;

import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ui.MenuFragment;
import app.ui.holder.FrameHolder;
import app.ui.holder.ViewBinder;
import app.ui.page.BasePresenter;

/**
 * 带刷新的组件绑定的Fragment
 */
public abstract class BaseRefreshBindingFragment<Presenter extends BasePresenter, VB extends ViewBinder> extends MenuFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener {

    public VB binding;

    /**
     * 进行某些初始化
     */
    @Override
    public void onBeforeCreate() {
        // A binding that is already set, for example by initPresenter, is kept.
        if (binding == null) {
            binding = (VB) createDefaultBinding();
        }
    }

    @Override
    public void initPresenter(Class presenterClass) throws Exception {
        if(ViewBinder.class.isAssignableFrom(presenterClass)){
            binding = (VB) presenterClass.newInstance();
        }else{
            super.initPresenter(presenterClass);
        }
    }

    public Object createDefaultBinding() {
        return new FrameHolder();
    }

    @Override
    public final int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void createRootView(LayoutInflater inflater) {
        // The binding must be set by this point, or this line throws NullPointerException.
        binding.inflate(inflater);
        rootView = binding.getRootView();
    }
}
