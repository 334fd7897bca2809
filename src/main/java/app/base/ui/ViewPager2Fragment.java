/*
 * Shows a list of beans as horizontal ViewPager2 pages. initView builds an anonymous adapter that
 * forwards every lookup back to the fragment. Subclasses supply layouts and holders through
 * getItemViewType and createItemHolder, and may replace getItemCount and getItem together.
 * Page-change callbacks from the pager are forwarded to overridable no-op hooks. selectPage moves
 * the pager and prints rather than rethrows any failure.
 */
package app.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.BaseBean;

import app.list.PagerBindingListener;
import app.recycler.list.BaseAdapter2;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.ViewBinder;
import app.ui.page.PagerPresenter;
import app.ui.refresh.BaseRefreshBindingFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPager2Fragment<Presenter extends PagerPresenter, T extends BaseBean, VB extends ViewBinder> extends BaseRefreshBindingFragment<Presenter, VB> implements PagerBindingListener<T> {

    public ViewPager2 viewPager;
    /**
     * Default backing list for getItemCount and getItem; a subclass overriding both need not use
     * it.
     */
    public List<T> items = new ArrayList<>();
    public BaseAdapter2<T> adapter;

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Every adapter query is forwarded to the fragment, so overriding the fragment's methods
        // changes what the adapter shows without a new adapter.
        adapter = new BaseAdapter2<T>() {
            @Override
            public BaseNewHolder createViewHolder(View view, int type) {
                return ViewPager2Fragment.this.createItemHolder(view, type);
            }

            @Override
            public T getItem(int position) {
                return ViewPager2Fragment.this.getItem(position);
            }

            @Override
            public int getLayoutId(Context context, int position) {
                // The value called a view type here is used by the adapter as the layout id for
                // that position.
                return ViewPager2Fragment.this.getItemViewType(context, position);
            }

            @Override
            public int getItemCount() {
                // Count comes from the fragment's getItemCount, so subclasses may override it and getItem
                // together without touching items.
                return ViewPager2Fragment.this.getItemCount();
            }
        };
        // Wiring happens before the adapter is attached, so the first bound holders already see
        // the listener, context and handler.
        adapter.setItemClickListener(this);
        adapter.setContext(activity);
        adapter.setHandler(handler);
        viewPager = findViewPager();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The callback is registered before setAdapter, so the initial page selection reaches
        // onPageSelected.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPager2Fragment.this.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ViewPager2Fragment.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                ViewPager2Fragment.this.onPageSelected(position);
            }
        });
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
    }

    public ViewPager2 findViewPager() {
        return (ViewPager2) findView(R.id.layout_viewpager2);
    }

    @Override
    public void onItemClick(View view, int position, T bean) {
    }

    public abstract int getItemViewType(Context context, int position);

    public abstract BaseNewHolder createItemHolder(View view, int type);

    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        // Throws for a position outside items; keep getItem consistent with getItemCount.
        return items.get(position);
    }

    @Override
    public void selectPage(int position) {
        try {
            // An out-of-range position or a call made before initView is printed instead of
            // crashing the caller.
            viewPager.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
