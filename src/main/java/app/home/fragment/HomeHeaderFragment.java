/*
 * Drives a home header made of an endlessly looping ad banner and a row of shortcut tabs.
 * showFloatingAds fills the banner items and showAds stores the tab beans. refreshData then sizes
 * the pager, indicator and auto-scroller from adCount and binds the tabs. Page changes flow into
 * showBannerPage, which maps a pager position back to an item and sets a blurred background. Tab
 * and banner clicks go through StatisticAspect using join points built from static parts set once
 * in the class initializer, and the real action runs inside closure classes.
 */
package app.home.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.drawable.target.CallbackTarget;
import app.home.holder.AdHolder;
import app.misc.BannerAutoScroller;
import app.base.ui.ViewPager2Fragment;
import app.callback4.ViewHolderBinder;
import app.recycler.list.BaseNewHolder;
import app.util.BitmapUtils;
import app.util.ImageLoader;
import app.image.BlurTransformation;
import app.ui.holder.HomeHeaderHolder;
import app.ui.holder.HomeHeaderItemHolder;
import ad2.AdView;
import f1.u.b.p.home.AdListPresenter;
import app.aspect.StatisticAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Pages come from the inherited items list through the adapter, and the AdView callbacks deliver
 * the banner and tab lists.
 */
public class HomeHeaderFragment extends ViewPager2Fragment<AdListPresenter, AdBean, HomeHeaderHolder> implements AdView {
    
    /**
     * Join point static parts, one per statistic-wrapped method, assigned once by initStaticParts
     * before any click can build a join point.
     */
    private static JoinPoint.StaticPart clickBtn0StaticPart;
    /**
     * Annotation caches, one per wrapped method: each stays null until that method first reads its
     * StatisticMethod by reflection, and is then reused.
     */
    private static Annotation clickBtn0Annotation;
    private static JoinPoint.StaticPart clickBtn1StaticPart;
    private static Annotation clickBtn1Annotation;
    private static JoinPoint.StaticPart clickBtn2StaticPart;
    private static Annotation clickBtn2Annotation;
    private static JoinPoint.StaticPart clickBtn3StaticPart;
    private static Annotation clickBtn3Annotation;
    private static JoinPoint.StaticPart itemClickStaticPart;
    private static Annotation itemClickAnnotation;
    
    /**
     * Tab beans from showAds; null before the first call, which refreshData treats as zero tabs.
     */
    private List<AdBean> adBeans;
    /**
     * Count of real banner items, or 1 when only the placeholder is shown; set only in refreshData
     * and used as the modulus that maps looping pager positions to items.
     */
    private int adCount;
    /**
     * Attached to the pager in refreshData, started and stopped with page visibility.
     */
    private BannerAutoScroller bannerHelper = new BannerAutoScroller();
    
    static {
        // Runs in the class initializer so every static part exists before r9, t9, v9, x9 or
        // onItemClick uses it.
        initStaticParts();
    }
    
    @Override
    public boolean shouldReload() {
        return true;
    }
    
    @Override
    public int getContentLayoutId() {
        return 0;
    }
    
    @Override
    public String getPageName() {
        return HomeHeaderFragment.class.getSimpleName();
    }

    @Override
    public int getItemViewType(Context context, int position) {
        // Every position uses the same layout, and its resource id serves as the view type, so
        // createItemHolder can ignore viewType.
        return net.pro.playmods.R.layout.fragment_home_header_ad_item;
    }

    @Override
    public BaseNewHolder createItemHolder(View view, int viewType) {
        return new AdHolder(view, adapter);
    }

    @Override
    public int getItemCount() {
        // With two or more ads the pager reports a practically endless count so it can keep
        // scrolling forward, and getItem and showBannerPage fold positions back with modulo. With
        // zero or one ad the real count is used, so a single page does not loop.
        return adCount >= 2 ? Integer.MAX_VALUE : adCount;
    }

    @Override
    public void initView(View viewRoot, LayoutInflater inflater) {
        super.initView(viewRoot, inflater);
        
        // Positions 0 to 3 first fire their statistic hook, then the bean at the same index in
        // adBeans is opened.
        binding.tabLayout.setItemClickListener(true, new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer integer) {
                // Any failure, such as an index past the end of adBeans or the reflective lookup
                // inside a hook, is printed and the click is dropped.
                try {
                    if (position == 0) {
                        r9();
                    }
                    else if (position == 1) {
                        t9();
                    }
                    else if (position == 2) {
                        v9();
                    }
                    else if (position == 3) {
                        x9();
                    }
                    // Positions above 3 skip the statistic hooks but still navigate.
                    AdBean adBean = adBeans.get(position);
                    AdBean.checkAndGoto(activity, adBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPageShown() {
        // Auto-scroll runs only while the page is visible; onPageHidden stops it.
        bannerHelper.startScroll();
    }

    @Override
    public void onPageHidden() {
        bannerHelper.stopScroll();
    }

    @Override
    public void onPageSelected(int position) {
        // Because of the looping count, the position can be far larger than adCount;
        // showBannerPage reduces it.
        showBannerPage(position);
    }

    @Override
    public void refreshData() {
        // With no banner data, a placeholder bean with iconRes set stands in, so the pager shows
        // one page and the indicator is hidden but keeps its space.
        if (items.isEmpty()) {
            AdBean item = new AdBean();
            item.iconRes = com.dalbera.lib.R.drawable.icon_home_ad_def;
            items.add(item);
            adCount = 1;
            // Draws the placeholder background right away; with real data the background is set
            // when onPageSelected calls showBannerPage.
            showBannerPage(0);
            binding.indicator.setVisibility(View.INVISIBLE);
        }
        else {
            adCount = items.size();
            binding.indicator.setVisibility(View.VISIBLE);
        }
        // Pager, indicator and scroller are all sized from adCount. Example: 3 ads give 3
        // indicator dots, an offscreen limit of 3 and a scroller told of 3 pages, while the
        // adapter reports Integer.MAX_VALUE.
        binding.indicator.setCount(this.adCount);
        adapter.notifyDataSetChanged();
        binding.viewPager.root.setOffscreenPageLimit(adCount);
        bannerHelper.attachToViewPager(binding.scrollLayout, binding.viewPager.root, adCount);
    
        // The tab row depends only on adBeans, not on the banner items; a null or empty list hides
        // the row entirely.
        int count = adBeans != null ? adBeans.size() : 0;
        if (count == 0) {
            binding.tabLayout.setVisibility(View.GONE);
        }
        else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            int tabCount = binding.tabLayout.getChildCount();
            // Only tabs that exist in the layout and have data are bound. Example: 4 tab views and
            // 6 beans bind tabs 0 to 3, while 4 views and 2 beans bind tabs 0 and 1 and hide tabs
            // 2 and 3.
            int loopCount = Math.min(tabCount, count);
    
            for (int i = 0; i < loopCount; i++) {
                AdBean bean = adBeans.get(i);
                View child = binding.tabLayout.getChildAt(i);
                child.setVisibility(View.VISIBLE);
                // A new holder wraps each tab view on every refresh to reach its icon and name
                // views.
                HomeHeaderItemHolder tab = new HomeHeaderItemHolder();
                tab.attach(child);
                new ImageLoader.ImageRequestBuilder().context(activity).model(bean.icon).placeholder(com.dalbera.lib.R.drawable.icon_btn_default).imageView(tab.iconView).load();
                tab.nameView.setText(bean.name);
            }
    
            // Leftover tabs are INVISIBLE rather than GONE, so they still take up their space in
            // the row.
            for (int i = loopCount; i < tabCount; i++) {
                View child = binding.tabLayout.getChildAt(i);
                child.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * Maps a pager position to a banner item, moves the indicator there and sets the header
     * background to a blurred version of that item's image.
     */
    private void showBannerPage(int currentIndexVP) {
        try {
            // Guards the modulo below against division by zero before refreshData has set a count.
            if (this.adCount <= 0) {
                return;
            }
            
            // Example: with 3 ads, pager position 1000 gives index 1.
            int currentIndex = currentIndexVP % this.adCount;
    
            binding.indicator.setSelection(currentIndex);
            final AdBean data = items.get(currentIndex);
            // A placeholder bean (iconRes set) blurs the bundled default ad drawable on the spot;
            // a real ad loads its cover through the image loader with a blur transform.
            if (data.iconRes > 0) {
                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(com.dalbera.lib.R.drawable.icon_home_ad_def);
                binding.bgImage.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.blurBitmap(drawable.getBitmap(), 0.1f, 30)));
            }
            else {
                // Captured so the callback can compare a finished request's id with the cover this
                // page asked for.
                final String cover = data.cover;
                new ImageLoader.ImageRequestBuilder().context(activity).model(data.cover)
                        .transform(new BlurTransformation(cover, 0.1f, 30, 0))
                        .target(new CallbackTarget() {
                            
                            @Override
                            public void onResult(int state, String id, Drawable drawable) {
                                // Only a result whose id equals this cover is applied, so a
                                // callback carrying a different id leaves the background alone.
                                if (cover.equals(id)) {
                                    binding.bgImage.setBackgroundDrawable(drawable);
                                }
                            }
                        }.setTag(cover))
                        .load();
            }
        }
        catch (Throwable ignore) {
        }
    }
    
    @Override
    public AdBean getItem(int index) {
        // Uses the same folding as showBannerPage: with 3 ads, index 7 returns item 1; with no
        // items it returns null instead of dividing by zero.
        if (adCount <= 0) {
            return null;
        }
        return super.getItem(index % adCount);
    }
    
    @Override
    public void showAds(List<AdBean> beans) {
        // Only stores the list; the tab row changes on the next refreshData.
        adBeans = beans;
    }
    
    @Override
    public void showFloatingAds(List<AdBean> datas) {
        // Replaces the banner items in place; nothing is recounted or redrawn until refreshData
        // runs.
        items.clear();
        items.addAll(datas);
    }
    
    // Statistic hooks: the click bodies are empty, the statistic aspect records the event.
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68071")
    public static void r9() throws NoSuchMethodException {
        // Builds a join point from the prepared static part and wraps the empty onClickBtn0 in a
        // ClickBtn0Invoker closure. It then hands both to StatisticAspect.aroundStatistic with
        // this method's StatisticMethod annotation, which is read by reflection on the first call
        // and cached in clickBtn0Annotation. Any throwable, including one from the aspect, is
        // rethrown unchecked.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickBtn0StaticPart, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickBtn0Invoker(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = clickBtn0Annotation;
            if (annotation == null) {
                annotation = HomeHeaderFragment.class.getDeclaredMethod("r9").getAnnotation(StatisticMethod.class);
                clickBtn0Annotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    public static final void onClickBtn0(JoinPoint joinPoint) {
    }
    
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68072")
    public static void t9() throws NoSuchMethodException {
        // Same steps as r9, using clickBtn1StaticPart, ClickBtn1Invoker and the cached annotation
        // of t9.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickBtn1StaticPart, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickBtn1Invoker(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = clickBtn1Annotation;
            if (annotation == null) {
                annotation = HomeHeaderFragment.class.getDeclaredMethod("t9").getAnnotation(StatisticMethod.class);
                clickBtn1Annotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    public static final void onClickBtn1(JoinPoint joinPoint) {
    }
    
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68073")
    public static void v9() throws NoSuchMethodException {
        // Same steps as r9, using clickBtn2StaticPart, ClickBtn2Invoker and the cached annotation
        // of v9.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickBtn2StaticPart, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickBtn2Invoker(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = clickBtn2Annotation;
            if (annotation == null) {
                annotation = HomeHeaderFragment.class.getDeclaredMethod("v9").getAnnotation(StatisticMethod.class);
                clickBtn2Annotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    public static final void onClickBtn2(JoinPoint joinPoint) {
    }
    
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68074")
    public static void x9() throws NoSuchMethodException {
        // Same steps as r9, using clickBtn3StaticPart, ClickBtn3Invoker and the cached annotation
        // of x9.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickBtn3StaticPart, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickBtn3Invoker(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = clickBtn3Annotation;
            if (annotation == null) {
                annotation = HomeHeaderFragment.class.getDeclaredMethod("x9").getAnnotation(StatisticMethod.class);
                clickBtn3Annotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    public static final void onClickBtn3(JoinPoint joinPoint) {
    }
    
    /**
     * Banner page click. Unlike the tab hooks, the join point carries this fragment and the three
     * arguments. The closure state holds this, view, boxed position, data and the join point in
     * exactly the order ItemClickInvoker unpacks them. Navigation happens only if the aspect
     * proceeds into onHeaderItemClicked.
     */
    @Override
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u6d77\u62a5")
    public void onItemClick(View view, int position, AdBean data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), data});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, view, Conversions.intObject(position), data, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ItemClickInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                // getDeclaredMethod needs the exact parameter types to find this method; the
                // result is cached after the first click.
                annotation = HomeHeaderFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, AdBean.class)
                        .getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * The real banner click action: it ignores a null bean and the placeholder bean, and otherwise
     * lets AdBean.checkAndGoto open the ad from the fragment's activity.
     */
    public static final void onHeaderItemClicked(HomeHeaderFragment fragment, View view, int position, AdBean data, JoinPoint joinPoint) {
        if (data == null) {
            return;
        }
        if (data.iconRes > 0) {
            // banner_default
            return;
        }
        AdBean.checkAndGoto(fragment.activity, data);
    }
    
    // Join point static parts used by the statistic aspect.
    private static void initStaticParts() {
        // Each static part records a method-execution signature for one wrapped method: the four
        // tab parts have no parameters, and the item part lists the three onItemClick parameter
        // types and names.
        Factory factory = new Factory("HomeHeaderFragment.java", HomeHeaderFragment.class);
        clickBtn0StaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn0", "com.dalbera.android.fragment.main.home.HomeHeaderFragment", "", "", "", "void"),
                91);
        clickBtn1StaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn1", "com.dalbera.android.fragment.main.home.HomeHeaderFragment", "", "", "", "void"),
                96);
        clickBtn2StaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn2", "com.dalbera.android.fragment.main.home.HomeHeaderFragment", "", "", "", "void"),
                101);
        clickBtn3StaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "clickBtn3", "com.dalbera.android.fragment.main.home.HomeHeaderFragment", "", "", "", "void"),
                106);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.fragment.main.home.HomeHeaderFragment",
                "android.view.View:int:com.dalbera.android.bean.ad.AdBean", "view:position:adBean", "", "void"), 176);
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
