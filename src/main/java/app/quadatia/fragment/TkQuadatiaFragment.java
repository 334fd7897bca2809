/*
 * Hosts a three-tab page (goods, foods, eggs) whose tab bar swaps child list fragments inside one
 * frame container and whose input box searches the visible goods or foods list. A tab click clears
 * the box, stores the tab id and calls j9, h9 or f9. Each of these wraps a show method in a
 * closure and hands it to StatisticAspect's around advice, so the switch itself is the proceeded
 * call. The three child-fragment fields are shared state: the show methods replace them with what
 * BaseFragment.showFirstFragment returns, and onRefresh and the editor listener check them for
 * null and hidden state. initView calls binding.attach before it registers the listeners that read
 * binding's views.
 */
package app.quadatia.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.catalog.fragment.list.BaseListFragment;
import app.callback3.ActionCallback;
import app.base.ui.BaseFragment;
import app.base.ui.TitleFragment;
import app.callback4.SimpleTextWatcher;
import app.callback4.ViewHolderBinder;
import app.aspect.StatisticAspect;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import java.lang.annotation.Annotation;

import app.ui.holder.QuadatiaHolder;

public class TkQuadatiaFragment extends TitleFragment<BaseListFragment> implements ViewHolderBinder<Integer> {
    /**
     * Tab ids as onItemClick compares them: 0 goods, 1 foods, 2 eggs.
     */
    private static final int EGGS_TAB = 2;
    private static final int FOODS_TAB = 1;
    private static final int GOODS_TAB = 0;
    /**
     * Per-method annotation caches, null until the wrapped method first runs, and join-point
     * static parts that initPointcuts fills when the class loads.
     */
    private static Annotation showEggsAnnotation_2;
    private static org.aspectj.lang.JoinPoint.StaticPart showEggsPointcut0;
    private static Annotation showFoodsAnnotation_1;
    private static org.aspectj.lang.JoinPoint.StaticPart showFoodsPointcut1;
    private static Annotation showGoodsAnnotation_0;
    private static org.aspectj.lang.JoinPoint.StaticPart showGoodsPointcut2;
    /**
     * Child fragments stay null until their tab is first shown; search and refresh each act on the
     * first one, in goods, foods, eggs order, that is present and not hidden.
     */
    private EggsFragment eggsFragment;
    private FoodsFragment foodsFragment;
    private GoodsFragment goodsFragment;
    /**
     * Last tab id passed to onItemClick.
     */
    private int tabIndex;
    /**
     * Optional callback; the touch listener calls its onDone on each ACTION_DOWN in the input box
     * while it is set.
     */
    private ActionCallback listener;
    private QuadatiaHolder binding = new QuadatiaHolder();
    /**
     * True only while onItemClick clears the box, so the text watcher does not start a search for
     * the emptied text.
     */
    private boolean suppressSearch = false;

    /**
     * Container id handed to showFirstFragment for every tab, so all three children share one
     * frame.
     */
    private int getFrameContainerId() {
        return R.id.layout_frame;
    }

    /**
     * Called from the static initializer; makeJP in f9, h9 and j9 needs these parts to be
     * non-null.
     */
    private static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TkQuadatiaFragment.java", TkQuadatiaFragment.class);
        showGoodsPointcut2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGoods", "com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment", "", "", "", "void"), 116);
        showFoodsPointcut1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showFoods", "com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment", "", "", "", "void"), 134);
        showEggsPointcut0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showEggs", "com.dalbera.archive.tk.fragment.quadatia.TkQuadatiaFragment", "", "", "", "void"), 156);
    }

    /**
     * Eggs tab: hides the input box, which the editor listener never searches with on this tab.
     * Builds the EggsFragment with has_title false on first show, then passes it with the other
     * two tabs' fragments and an EggsFragmentFactory to showFirstFragment.
     */
    public static final void showEggsFragment(TkQuadatiaFragment tkQuadatiaFragment, org.aspectj.lang.JoinPoint joinPoint) {
        tkQuadatiaFragment.binding.inputEdit.setVisibility(View.GONE);
        if (tkQuadatiaFragment.eggsFragment == null) {
            tkQuadatiaFragment.eggsFragment = new EggsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            tkQuadatiaFragment.eggsFragment.setArguments(bundle);
        }
        // The returned fragment replaces the field, so later searches and refreshes act on
        // whatever instance showFirstFragment returned; the cast throws ClassCastException if it
        // returns another type.
        tkQuadatiaFragment.eggsFragment = (EggsFragment) BaseFragment.showFirstFragment(tkQuadatiaFragment.activity, tkQuadatiaFragment, tkQuadatiaFragment.getFrameContainerId(), new EggsFragmentFactory(tkQuadatiaFragment), tkQuadatiaFragment.eggsFragment, tkQuadatiaFragment.goodsFragment, tkQuadatiaFragment.foodsFragment);
    }

    /**
     * Foods tab: shows the box with the foods hint, then shows the foods fragment by the same
     * steps as the eggs tab.
     */
    public static final void showFoodsFragment(TkQuadatiaFragment tkQuadatiaFragment, org.aspectj.lang.JoinPoint joinPoint) {
        tkQuadatiaFragment.binding.inputEdit.setVisibility(View.VISIBLE);
        tkQuadatiaFragment.binding.inputEdit.setHint(R.string.playmods_tk_quadatia_tab_foods_notice);
        // A FoodsFragment is built only on first show; later switches reuse the current field.
        if (tkQuadatiaFragment.foodsFragment == null) {
            tkQuadatiaFragment.foodsFragment = new FoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            tkQuadatiaFragment.foodsFragment.setArguments(bundle);
        }
        tkQuadatiaFragment.foodsFragment = (FoodsFragment) BaseFragment.showFirstFragment(tkQuadatiaFragment.activity, tkQuadatiaFragment, tkQuadatiaFragment.getFrameContainerId(), new FoodsFragmentFactory(tkQuadatiaFragment), tkQuadatiaFragment.foodsFragment, tkQuadatiaFragment.goodsFragment, tkQuadatiaFragment.eggsFragment);
    }

    /**
     * Goods tab: shows the box with the goods hint, but does not build the fragment here; it
     * passes the current field, null before the first show, with a GoodsFragmentFactory, and
     * whatever showFirstFragment returns becomes goodsFragment.
     */
    public static final void showGoodsFragment(TkQuadatiaFragment tkQuadatiaFragment, org.aspectj.lang.JoinPoint joinPoint) {
        tkQuadatiaFragment.binding.inputEdit.setVisibility(View.VISIBLE);
        tkQuadatiaFragment.binding.inputEdit.setHint(R.string.playmods_tk_quadatia_tab_goods_notice);
        tkQuadatiaFragment.goodsFragment = (GoodsFragment) BaseFragment.showFirstFragment(tkQuadatiaFragment.activity, tkQuadatiaFragment, tkQuadatiaFragment.getFrameContainerId(), new GoodsFragmentFactory(tkQuadatiaFragment), tkQuadatiaFragment.goodsFragment, tkQuadatiaFragment.foodsFragment, tkQuadatiaFragment.eggsFragment);
    }

    /**
     * Eggs tab switch: builds a join point from showEggsPointcut0, packs this and the join point
     * into ShowEggsInvoker, and passes it with the cached annotation to aroundStatistic;
     * showEggsFragment runs only if the advice proceeds.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（彩蛋）")
    private void f9() {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(showEggsPointcut0, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new ShowEggsInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showEggsAnnotation_2;
            if (annotation == null) {
                // Reflection must name f9 exactly; otherwise NoSuchMethodException passes to the
                // caller, undeclared, through rethrow$.
                annotation = TkQuadatiaFragment.class.getDeclaredMethod("f9").getAnnotation(StatisticMethod.class);
                showEggsAnnotation_2 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Foods tab switch, same steps as f9 with showFoodsPointcut1, ShowFoodsInvoker and its own
     * annotation cache.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（食谱）")
    private void h9() {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(showFoodsPointcut1, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new ShowFoodsInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showFoodsAnnotation_1;
            if (annotation == null) {
                annotation = TkQuadatiaFragment.class.getDeclaredMethod("h9").getAnnotation(StatisticMethod.class);
                showFoodsAnnotation_1 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Goods tab switch, same steps as f9 with showGoodsPointcut2, ShowGoodsInvoker and its own
     * annotation cache.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（物品）")
    private void j9() {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(showGoodsPointcut2, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new ShowGoodsInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showGoodsAnnotation_0;
            if (annotation == null) {
                annotation = TkQuadatiaFragment.class.getDeclaredMethod("j9").getAnnotation(StatisticMethod.class);
                showGoodsAnnotation_0 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Tab bar callback. Example: tapping tab 1 with text in the box clears it without a search,
     * sets tabIndex to 1 and calls h9, which shows the foods list with the foods hint.
     */
    @Override
    public void onItemClick(View view, int position, Integer tabId) {
        // Without the flag, clearing would reach afterTextChanged with empty text and run a search
        // on the tab that is still visible.
        this.suppressSearch = true;
        this.binding.inputEdit.getText().clear();
        this.suppressSearch = false;
        // tabId is unboxed here and a null tabId throws; values other than 0 to 2 only set tabIndex.
        this.tabIndex = tabId.intValue();
        if (tabId.intValue() == 0) {
            j9();
        } else if (1 == tabId.intValue()) {
            h9();
        } else if (2 == tabId.intValue()) {
            f9();
        }
    }

    /**
     * Replaces any earlier callback; passing null stops the onDone calls.
     */
    public void setListener(ActionCallback actionCallback) {
        this.listener = actionCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_quadatia_layout;
    }

    @Override
    public String getPageName() {
        return "TkQuadatiaFragment";
    }

    /**
     * Attaches the holder to the inflated view, then wires the tab bar to onItemClick and sets the
     * input box up as a search field with touch, text and editor listeners.
     */
    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.binding.attach(view);
        this.binding.tabLayout.setOnItemClickListener(this);
        // Both the action label and the IME options use IME_ACTION_SEARCH, so the search key
        // reaches the editor listener with that action id.
        this.binding.inputEdit.setImeActionLabel(LibApplication.instance.getResources().getString(R.string.playmods_text_search), EditorInfo.IME_ACTION_SEARCH);
        this.binding.inputEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.binding.inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN notifies the listener; returning false lets the box still
                // take focus.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || TkQuadatiaFragment.this.listener == null) {
                    return false;
                }
                TkQuadatiaFragment.this.listener.onDone();
                return false;
            }
        });
        // When the box is emptied by hand, this fires the search action, so the visible goods or
        // foods list searches again with an empty query.
        this.binding.inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TkQuadatiaFragment.this.suppressSearch) {
                    return;
                }
                if (TextUtils.isEmpty(editable)) {
                    TkQuadatiaFragment.this.binding.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
            }
        });
        this.binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Goods is checked first, then foods; when neither is present and visible, as on
                // the eggs tab, nothing is searched, but the action id still decides the return
                // value.
                if (!(TkQuadatiaFragment.this.goodsFragment == null || TkQuadatiaFragment.this.goodsFragment.isHidden())) {
                    TkQuadatiaFragment.this.goodsFragment.search(TkQuadatiaFragment.this.binding.inputEdit.getText().toString());
                } else if (!(TkQuadatiaFragment.this.foodsFragment == null || TkQuadatiaFragment.this.foodsFragment.isHidden())) {
                    TkQuadatiaFragment.this.foodsFragment.search(TkQuadatiaFragment.this.binding.inputEdit.getText().toString());
                }
                // A search action is reported as handled so the keyboard does not act on it
                // again.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Refreshes only one child, the first of goods, foods and eggs that is non-null, added and not
     * hidden; if none qualifies, nothing happens.
     */
    @Override
    public void onRefresh() {
        if (this.goodsFragment != null && this.goodsFragment.isAdded() && !this.goodsFragment.isHidden()) {
            this.goodsFragment.onRefresh();
        } else {
            if (this.foodsFragment != null && this.foodsFragment.isAdded() && !this.foodsFragment.isHidden()) {
                this.foodsFragment.onRefresh();
            } else {
                if (this.eggsFragment != null && this.eggsFragment.isAdded() && !this.eggsFragment.isHidden()) {
                    this.eggsFragment.onRefresh();
                }
            }
        }
    }

    /**
     * After the base refresh, selects position 0 in the tab bar, which is the goods tab id
     * onItemClick uses.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        this.binding.tabLayout.setSelectView(0);
    }

    // Rethrows any throwable without declaring it as a checked exception
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must run at class load so the static parts exist before f9, h9 or j9 build join points.
        initPointcuts();
    }
}
