/*
 * Lets the user search shared archives by text under two tabs. The result list reloads on a search
 * action and is cleared when the input is empty. initView wires the tab row, the text watcher, the
 * keyboard search key and the search button; initData and onDestroy register and unregister with
 * ArchiveManager. Tab taps go through aa or ca, and downloads through G3. Each of these passes an
 * invoker closure and its @StatisticMethod annotation to StatisticAspect. When proceeded, the
 * closures call static invoke methods that run selectTab or the base class's G3. The empty view's
 * icon and text depend on whether the input is empty.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.tk.adapter.ArchiveUserDownItemAdapter;
import app.contract.base.LoadView;
import app.catalog.fragment.search.ObjectSearchFragment;
import app.archive.util.ArchiveManager;
import app.aspect.StatisticAspect;
import app.callback4.SimpleTextWatcher;
import app.callback4.ViewHolderBinder;
import app.activity.launch.ActivityLauncher;
import app.ui.page.BasePresenter;
import app.ui.holder.ArchiveSearchHolder;
import app.util.InputMethodHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ArchiveSearchFragment extends BaseArchiveFragment<ObjectSearchFragment,ArchiveUserDownItemAdapter> implements LoadView
{

    /**
     * Maps a tab index to a type id. selectTab indexes this array, so only positions 0 and 1 are
     * valid.
     */
    public static final String[] tabIds = {"0", "1"};

    private ArchiveSearchHolder views = new ArchiveSearchHolder();

    @Override
    public int getLayoutId() {
        return R.layout.tk_archive_search_layout;
    }

    @Override
    public void initData() {
        super.initData();
        ArchiveManager.getInstance().add(this);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        views.attach(view);
        views.tabLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View clickView, int position, Integer data) {
                // The tab's data value picks the statistics event (aa or ca). The position is what
                // is passed on and later used as the array index.
                if (data == 0) {
                    aa(position);
                }
                else {
                    ca(position);
                }
            }
        });
        views.tabLayout.setSelectView(0);
        views.input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ((ObjectSearchFragment) getPresenter(ArchiveSearchFragment.this)).setKeyword(views.input.getText().toString());
                // Clearing the box reloads at once, so the list empties. Typed text only updates
                // the keyword and waits for the search key or the button.
                if (TextUtils.isEmpty(editable)) {
                    refreshData();
                }
            }
        });
        // Labels the keyboard's action key with the search text. setImeOptions below makes that
        // key report IME_ACTION_SEARCH.
        views.input.setImeActionLabel(LibApplication.instance.getResources().getString(R.string.playmods_text_search),EditorInfo.IME_ACTION_SEARCH);
        views.input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        views.input.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    refreshData();
                }
                // Returns true only for the search action, so the keyboard handles every other
                // action itself.
                return EditorInfo.IME_ACTION_SEARCH == actionId;
            }
        });
        // The button's click also goes through TaskExecutor before refreshData runs.
        views.searchButton.setOnClickListener(new SearchClickListener(this));
        // Transparent, so the page background shows through.
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveManager.getInstance().remove(this);
    }

    private void selectTab(int index) {
        // The same id goes to both the presenter type and setKeyword; for index 1 both receive
        // "1". The reload below then shows the empty state if the input box is empty.
        String key = tabIds[index];
        presenter.setType(key);
        setKeyword(key);
        refreshData();
    }

    // Looked up by name below for its @StatisticMethod.
    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（热门存档）")
    private void aa(int index) {
        try {
            // index is boxed with Conversions.intObject because join-point and closure arguments
            // are Objects. ShowHotTabInvoker unboxes it with Conversions.intValue.
            JoinPoint joinPoint = Factory.makeJP(showHotTabJoinPoint, this, this, Conversions.intObject(index));
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(index), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ShowHotTabInvoker(args).linkClosureAndJoinPoint(69648);
            // The annotation is fetched by reflection on the first call and reused from the static
            // field afterwards.
            Annotation annotation = showHotTabAnnotation;
            if (annotation == null) {
                annotation = ArchiveSearchFragment.class.getDeclaredMethod("aa", int.class).getAnnotation(StatisticMethod.class);
                showHotTabAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Looked up by name below for its @StatisticMethod.
    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（最新存档）")
    private void ca(int index) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showNewTabJoinPoint, this, this, Conversions.intObject(index));
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(index), joinPoint};
            // Same layout as in aa: fragment, boxed index, join point. Only the descriptor, the
            // event and the closure class differ.
            ProceedingJoinPoint proceedingJoinPoint = new ShowNewTabInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = showNewTabAnnotation;
            if (annotation == null) {
                annotation = ArchiveSearchFragment.class.getDeclaredMethod("ca", int.class).getAnnotation(StatisticMethod.class);
                showNewTabAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（点击下载）")
    public void G3(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            JoinPoint joinPoint = Factory.makeJP(gotoDownloadJoinPoint, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, context, bean, joinPoint};
            // Proceeding reaches invokeSuperGotoDownload, which calls BaseArchiveFragment.G3
            // directly. Calling this.G3 there would enter the aspect again.
            ProceedingJoinPoint proceedingJoinPoint = new SearchGotoDownloadInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoDownloadAnnotation;
            if (annotation == null) {
                annotation = ArchiveSearchFragment.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                gotoDownloadAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void refreshData() {
        // With an empty box, the list is cleared in place and the empty view shown, with no
        // request. Otherwise the keyboard is hidden before the base class reloads.
        if (TextUtils.isEmpty(views.input.getText())) {
            items.clear();
            adapter.notifyDataSetChanged();
            onEmpty();
        } else {
            InputMethodHelper.getInstance().hideKeyboardForActivity(activity);
            super.refreshData();
        }
    }

    @Override
    public int getEmptyIcon() {
        // The hint icon appears only before anything is typed. When text is present, 0 is returned
        // instead.
        if (TextUtils.isEmpty(views.input.getText())) {
            return R.drawable.icon_tk_search_hint;
        }
        return 0;
    }

    @Override
    public String getEmptyText() {
        // The initial prompt is shown for an empty box, and the no-results text once something has
        // been typed.
        if (TextUtils.isEmpty(views.input.getText())) {
            return LibApplication.instance.getResources().getString(R.string.playmods_text_game_plugin_search_init);
        }
        return LibApplication.instance.getResources().getString(R.string.playmods_text_game_plugin_search_none);
    }

    @Override
    public String getPageName() {
        return "TkArchiveSearchFragment";
    }

    /**
     * This is needed so static code can reach super.G3, since only an instance method of this
     * class can make a super call.
     */
    private void superOpenArchive(Context context, ArchiveBean bean) throws NoSuchMethodException {
        super.G3(context, bean);
    }

    /**
     * Opens this fragment in a titled activity. ArchiveNewClickListener calls it when the search
     * bar is tapped.
     */
    public static void showSearchTip(Context context) {
        ActivityLauncher.startWithTitle(
                context,
                ArchiveSearchFragment.class,
                LibApplication.instance.getResources().getString(R.string.playmods_text_search_archive)
        );
    }

    /**
     * The text watcher uses this and casts the result to ObjectSearchFragment to set the keyword.
     */
    public static BasePresenter getPresenter(ArchiveSearchFragment fragment)
    {
        return fragment.presenter;
    }

    public static ArchiveSearchHolder getViews(ArchiveSearchFragment fragment)
    {
        return fragment.views;
    }


    /**
     * This is a static route to the base G3 through superOpenArchive. The join point argument is
     * ignored.
     */
    public static final void invokeSuperGotoDownload(ArchiveSearchFragment fragment,Context context,ArchiveBean bean,JoinPoint joinPoint)
            throws NoSuchMethodException
    {
        fragment.superOpenArchive(context,bean);
    }


    /**
     * Going through aa means the statistics aspect wraps the tab switch.
     */
    public static void callShowHotTab(ArchiveSearchFragment fragment,int index)
    {
        fragment.aa(index);
    }

    private static JoinPoint.StaticPart showHotTabJoinPoint;
    private static Annotation showHotTabAnnotation;

    /**
     * This and invokeShowNewTab both end in selectTab; only the statistics event recorded differs.
     */
    public static final void invokeShowHotTab(ArchiveSearchFragment fragment,int index,JoinPoint joinPoint)
    {
        fragment.selectTab(index);
    }


    public static void callShowNewTab(ArchiveSearchFragment fragment,int index)
    {
        fragment.ca(index);
    }

    private static JoinPoint.StaticPart showNewTabJoinPoint;
    private static Annotation showNewTabAnnotation;

    public static final void invokeShowNewTab(ArchiveSearchFragment fragment,int index,JoinPoint joinPoint)
    {
        fragment.selectTab(index);
    }

    private static JoinPoint.StaticPart gotoDownloadJoinPoint;
    private static Annotation gotoDownloadAnnotation;

    /**
     * Lets checked exceptions, such as NoSuchMethodException from the annotation lookup, leave the
     * method unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPointcuts();
    }

    private static void initPointcuts()
    {
        // Runs at class load, so every descriptor exists before aa, ca or G3 can build a join
        // point.
        Factory factory = new Factory("TkArchiveSearchFragment.java",ArchiveSearchFragment.class);

        showHotTabJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("2","showHotTab","com.dalbera.archive.tk.fragment.archive.TkArchiveSearchFragment","int","position","","void"),102);
        showNewTabJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("2","showNewTab","com.dalbera.archive.tk.fragment.archive.TkArchiveSearchFragment","int","position","","void"),107);
        gotoDownloadJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION , factory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.archive.TkArchiveSearchFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 148);
    }

}
