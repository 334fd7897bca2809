/*
 * Shows a list of app entries to pick from, with a text box whose text is passed to a TextSource.
 * Clicks go through onItemClick and setItemSelected, which flip the bean's flag, redraw its row if
 * visible, and record it in selectedBeans (keyed by package name) and selectedBean. Typing is
 * delayed by one second before the text reaches the TextSource. The empty-state text depends on
 * whether the box is empty. loadItems and addItemToTop post their work so list changes run later
 * on the handler.
 */
package app.ui.fragment2;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.base.ui.LinearRecycleFragment;
import app.callback4.SimpleTextWatcher;
import app.callback.view.TextSource;
import app.aspect.TaskExecutor;
import app.list.search.SearchableView;
import app.recycler.list.BaseNewHolder;
import app.ui.fragment.appchoice.AppChoiceItemHolder;
import app.ui.holder.AppListBinding;
import app.base.lib.presenter.page.AppChoicePresenter;
import app.ui.helper.HandlerUtils;
import app.util.ToastUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppChoiceListFragment
        extends LinearRecycleFragment<AppChoicePresenter, AppChoiceItemBean, AppListBinding>
        implements SearchableView {

    /**
     * Toggles the clicked entry; clicking an entry that is already selected always deselects it,
     * whatever the mode.
     */
    @Override
    public void onItemClick(View v, int position, AppChoiceItemBean bean) {
        if (bean.isSelect) {
            setItemSelected(bean, false);
        } else {
            // Any selectMode other than 1 caps the size of selectedBeans: with selectMode 3 and
            // three already chosen, a fourth click only shows a long toast and selects nothing.
            if (selectMode != 1 && selectMode == selectedBeans.size()) {
                ToastUtils.getInstance().showLongToast(getSearchText());
            } else {
                // In single-choice mode the previous pick is cleared first, so at most one bean
                // carries isSelect.
                if (selectMode == 1 && selectedBean != null) {
                    setItemSelected(selectedBean, false);
                }
                setItemSelected(bean, true);
            }
        }
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        return new AppChoiceItemHolder(view, adapter);
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.fragment_app_list_item;
    }

    /**
     * Sets the bean's flag first, then rebinds its holder if holderMap tracks one, so the row
     * redraws now. Rows off screen pick up the flag when they are next bound. Last, the change is
     * recorded in the selection maps.
     */
    private void setItemSelected(AppChoiceItemBean bean, boolean isSelect) {
        bean.isSelect = isSelect;
        BaseNewHolder baseNewHolder = holderMap.get(bean.getHolderMapKey());
        if (baseNewHolder != null) {
            baseNewHolder.onBound();
        }
        updateSelection(bean, isSelect);
    }

    /**
     * 1 means single choice; any other value is the most entries that can be selected at once.
     */
    private int selectMode = 1;
    /**
     * Selected beans keyed by packageName, so two beans with the same package share one slot;
     * getSelectedBeans hands out this live map.
     */
    public final ConcurrentHashMap<String, AppChoiceItemBean> selectedBeans = new ConcurrentHashMap<>();
    private TextSource searchPresenter;
    /**
     * Only the most recent selection; any deselection sets it back to null, even in multi-choice
     * mode.
     */
    private AppChoiceItemBean selectedBean;

    public String getSearchText() {
        // Returns an empty string when no TextSource has been set.
        return searchPresenter != null ? searchPresenter.getName() : "";
    }

    public void setSearchText(String searchText) {
        if (searchPresenter != null) {
            searchPresenter.setName(searchText);
        }
    }

    /**
     * Assumes searchPresenter is set; getEmptyText only calls it after checking that.
     */
    public CharSequence getSearchHint() {
        return searchPresenter.getTitle();
    }

    /**
     * Re-runs onEmpty so the empty view and its text follow the current input.
     */
    public void notifyDataChanged() {
        onEmpty();
    }

    /**
     * Pushes the current input into the TextSource; the text watcher schedules it with a delay.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            setSearchText(binding.input.getText().toString());
        }
    };

    public void addItemToTop(AppChoiceItemBean bean) {
        // Posted, so the insert runs later on the handler. If the root view is gone by then, the
        // bean is dropped rather than added.
        post(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    items.add(0, bean);
                    adapter.notifyItemInserted(0);
                    onEmpty();
                }
            }
        });
    }

    public void removeItem(AppChoiceItemBean bean) {
        if (this.items.isEmpty()) {
            return;
        }
        // Finds the first entry equal to bean. With no match, nothing changes and the selection is
        // left as it is.
        int removeIndex = -1;
        for (int i = 0; i < this.items.size(); i++) {
            AppChoiceItemBean listItemBean = this.items.get(i);
            if (listItemBean.equals(bean)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            this.items.remove(removeIndex);
            adapter.notifyItemRemoved(removeIndex);
            onEmpty();
            // A removed bean also leaves the selection maps, which sets selectedBean to null.
            updateSelection(bean, false);
        }
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<AppChoiceItemBean>> bean, boolean isRefreshSuccess) {
        super.onDataLoaded(bean, isRefreshSuccess);
        // Text entry is enabled only once data has arrived; initView starts the box with
        // TYPE_NULL.
        binding.input.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        binding.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
                // Refresh the empty text before the search runs, since it switches between summary
                // and hint depending on whether the box is empty.
                notifyDataChanged();
                // Restart the delayed search so it only runs once typing pauses.
                HandlerUtils.removeCallback(handler, searchRunnable);
                HandlerUtils.postDelayed(handler, searchRunnable, 1000L);
            }
        });
        binding.clearButton.setOnClickListener(new ClearInputListener(this));
        // Blocks typing until onDataLoaded switches the input type back.
        binding.input.setInputType(InputType.TYPE_NULL);
        recyclerView.setDividerHeight(0.0F);
        recyclerView.setHorizontalDrawable(null);
    }

    /**
     * Same as loadItems with no preselected entry.
     */
    public void setDataList(List<AppChoiceItemBean> dataList) {
        loadItems(dataList, null);
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setSearchPresenter(TextSource searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    /**
     * Keeps selectedBeans and selectedBean in step. Removing a package that is not in the map
     * changes nothing but still nulls selectedBean.
     */
    public void updateSelection(AppChoiceItemBean bean, boolean isSelect) {
        if (isSelect) {
            selectedBean = bean;
            selectedBeans.put(bean.packageName, bean);
        } else {
            selectedBean = null;
            selectedBeans.remove(bean.packageName);
        }
    }

    public ConcurrentHashMap<String, AppChoiceItemBean> getSelectedBeans() {
        return selectedBeans;
    }

    /**
     * Posted, so it runs later on the handler. The preselected bean is marked before the list is
     * applied, so its row binds as selected. Without a root view, the beans are appended to items
     * directly and shown later.
     */
    public void loadItems(final List<AppChoiceItemBean> beanList, final AppChoiceItemBean selectedBean) {
        post(new Runnable() {
            @Override
            public void run() {
                if (selectedBean != null) {
                    selectedBean.isSelect = true;
                    updateSelection(selectedBean, true);
                }
                if (rootView != null) {
                    onDataLoaded(new EntityResponseBean.Builder<AppChoiceItemBean>()
                            .setList(beanList).build(), true);
                } else {
                    items.addAll(beanList);
                }
            }
        });
    }

    @Override
    public CharSequence getEmptyText() {
        if (searchPresenter != null) {
            if (TextUtils.isEmpty(binding.input.getText())) {
                return getSummaryText();
            } else {
                return getSearchHint();
            }
        }
        return super.getEmptyText();
    }

    public CharSequence getSummaryText() {
        return searchPresenter.getSummary();
    }

    @Override
    public String getPageName() {
        return "AppChoiceListFragment";
    }

    /**
     * Click handler for the clear button; it checks TaskExecutor.isClickAllowed before clearing
     * the input.
     */
    public static class ClearInputListener implements View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        public final AppChoiceListFragment fragment;

        static {
            initJoinPoint();
        }

        /**
         * Built once when the class loads, so each click only has to make the per-call join point.
         */
        private static void initJoinPoint() {
            Factory joinPointFactory = new Factory("AppChoiceListFragment.java", ClearInputListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.settings.AppChoiceListFragment$3", "android.view.View", "v", "", "void"), 77);
        }

        public ClearInputListener(AppChoiceListFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Wraps this listener and the view in a join point whose signature string is the key
            // for the click check.
            JoinPoint joinPoint = Factory.makeJP(ClearInputListener.joinPoint, this, this, v);
            onClick_aroundBody1(this, v, joinPoint, TaskExecutor.getInstance(), (ProceedingJoinPoint) joinPoint);
        }

        // Runs the click body only when the click aspect lets it through.
        private static final void onClick_aroundBody1(ClearInputListener listener, View view, JoinPoint joinPoint, TaskExecutor singleClickAspect, ProceedingJoinPoint aspectJoinPoint) {
            // Clicks the executor rejects are dropped; an exception from the body is printed and
            // swallowed.
            if (singleClickAspect.isClickAllowed(aspectJoinPoint.getSignature().toString())) {
                try {
                    onClick_aroundBody0(listener, view, aspectJoinPoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private static final void onClick_aroundBody0(ClearInputListener listener, View view, JoinPoint joinPoint) {
            // Clearing fires afterTextChanged, which hides the clear button and restarts the
            // delayed search with empty text.
            listener.fragment.binding.input.getText().clear();
        }

    }

}
