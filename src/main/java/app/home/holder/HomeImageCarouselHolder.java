/*
 * Shows a looping banner carousel for a discover item: a ViewPager whose adapter maps very large
 * page positions onto the ad list by modulo, so swiping can go on in both directions. onInitView
 * sets a scale-down page transform, plus a page listener that loads a blurred copy of the selected
 * banner's cover as the row background. onBindData creates the adapter only on the first bind and
 * refreshes the beans on every bind; the first bind also jumps far into the range. Each banner tap
 * goes through TaskExecutor's around-click aspect to report the ad click and open its target.
 */
package app.home.holder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.drawable.target.CallbackTarget;
import app.support2.DownloadTracker;
import app.aspect.TaskExecutor;
import app.image.BlurTransformation;
import app.recycler.list.BaseNewHolder;
import app.util.Dimens;
import app.util.ImageLoader;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.holder.HomeCarouselHolder;
import app.ui.holder.HomeCarouselItemHolder;

import java.util.List;

public class HomeImageCarouselHolder extends BaseNewHolder<GameDiscoverItemBean, HomeCarouselHolder> {

    /**
     * Passed to BlurTransformation together with borderSize when the background is blurred.
     */
    public float borderRatio = 0.1f;
    public int borderSize = 30;
    /**
     * Null until the first onBindData; whether it is set is how later binds know the pager is
     * already set up.
     */
    private HomeAdPagerAdapter pagerAdapter;

    public HomeImageCarouselHolder(HomeCarouselHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public HomeImageCarouselHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public class HomeAdPagerAdapter extends PagerAdapter {

        /**
         * Keyed by pager position, not by bean index, so two pages showing the same bean get
         * separate holders; destroyItem drops an entry when its page leaves.
         */
        public SparseArray<HomeCarouselItemHolder> holders = new SparseArray<>();
        private List<AdBean> beans;
        private int itemCount;

        public void setBeans(List<AdBean> beans) {
            this.beans = beans;
            itemCount = beans.size();
        }

        private int getInitialPosition() {
            if (itemCount == 0)
                return 0;
            // The largest multiple of itemCount near the middle of the int range, so it maps to
            // bean 0: with 3 beans, 2147483647 / 3 / 2 = 357913941, times 3 is 1073741823, and
            // 1073741823 % 3 = 0.
            return (Integer.MAX_VALUE / itemCount / 2) * itemCount;
        }

        private int getTailPosition() {
            if (itemCount == 0)
                return 0;
            // One below the initial position, so it maps to the last bean: with 3 beans,
            // 1073741822 % 3 = 2.
            return Integer.MAX_VALUE / itemCount / 2 * itemCount - 1;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Keeps the holder cache in step with the attached pages, so instantiateItem builds a
            // fresh holder when this position comes back.
            holders.remove(position);
        }

        // More than one item loops endlessly
        @Override
        public int getCount() {
            return itemCount <= 1 ? itemCount : Integer.MAX_VALUE;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // itemCount is a list size and is never negative, so this returns POSITION_NONE, which
            // makes notifyDataSetChanged destroy and recreate every page with the new beans.
            return itemCount >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if(itemCount == 0){
                return null;
            }

            //计算显示下标
            int index = position % itemCount;
            // For example, page 30001 with 3 beans reads beans.get(1), since 30001 % 3 = 1.
            AdBean bean = beans.get(index);
            HomeCarouselItemHolder holder = holders.get(position);
            if (holder == null) {
                // The styling below runs once per holder: rounded cover corners, and a
                // top-to-bottom gradient behind the info layout that goes from fully transparent
                // to mostly opaque in the same color.
                holder = new HomeCarouselItemHolder().inflate(inflater);
                holder.coverImage.setRadius(Dimens.dp10);
                holders.put(position, holder);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColors(new int[]{0x00251F4F, 0xB0251F4F});
                drawable.setCornerRadius(Dimens.dp10);
                drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                holder.infoLayout.setBackgroundDrawable(drawable);
            }
            // The listener is set on every bind so it always carries the bean currently shown.
            holder.coverImage.setOnClickListener(new ItemClickListener(HomeImageCarouselHolder.this, bean));
            // A positive iconRes means a bundled image and takes priority over the cover URL;
            // otherwise the cover loads with the default placeholder.
            if (bean.iconRes > 0) {
                holder.coverImage.setImageResource(bean.iconRes);
            } else {
                new ImageLoader.ImageRequestBuilder()
                        .context(context)
                        .model(bean.cover)
                        .placeholderDefault()
                        .imageView(holder.coverImage)
                        .load();
            }
            // With no linked game the info layout is hidden, so a reused holder does not show the
            // previous game's icon and name.
            if (bean.gameItem != null) {
                new ImageLoader.ImageRequestBuilder()
                        .context(context)
                        .model(bean.gameItem.icon)
                        .placeholderDefault()
                        .roundedCorners(Dimens.dp10)
                        .imageView(holder.icon)
                        .load();
                holder.nameText.setText(bean.gameItem.name);
                holder.infoLayout.setVisibility(View.VISIBLE);
            } else {
                holder.infoLayout.setVisibility(View.GONE);
            }
            // A cached holder's root may still be attached; removing it first keeps addView from
            // throwing IllegalStateException for a view that already has a parent.
            container.removeView(holder.rootView);
            container.addView(holder.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return holder.rootView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view as its key object, so a plain equality
            // test matches them.
            return view.equals(object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            super.startUpdate(container);
             // With 0 or 1 beans getCount is the real count, so there is nothing to recentre.
             if(itemCount <= 1){
                 return;
             }

            ViewPager pager = (ViewPager) container;
            int current = pager.getCurrentItem();
            int target = current;
            // Reaching either end of the int range snaps to the middle without animation: position
            // 0 goes to getInitialPosition and the last position goes to getTailPosition; any
            // other position is set to itself.
            if (current == getCount() - 1) {
                target = getTailPosition();
            } else if (current == 0) {
                target = getInitialPosition();
            }
            pager.setCurrentItem(target, false);
        }
    }

    public static class ItemClickListener implements View.OnClickListener {


        private final HomeImageCarouselHolder holder;
        private final AdBean bean;

        public ItemClickListener(HomeImageCarouselHolder holder, AdBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        public static final void handleClick(ItemClickListener listener, View view, JoinPoint joinPoint) {
            // The click is reported before navigation, using the bean captured when the page was
            // instantiated.
            DownloadTracker.getInstance().reportAdClick(listener.bean);
            AdBean.checkAndGoto(listener.holder.context, listener.bean);
        }

        @Override
        public void onClick(View v) {
            // The click goes through the aspect; the closure runs handleClick
            try {
                TaskExecutor.getInstance().aroundOnClick(new ItemClickInvocation(new Object[]{this,v, Factory.makeJP(onClickPart, this, this, v)}).linkClosureAndJoinPoint(69648));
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
            Factory factory = new Factory("HomeItemCardImageCarouselHolder.java", ItemClickListener.class);
            onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItemCardImageCarouselHolder$HomeAdPagerAdapter$1", "android.view.View", "v", "", "void"), 185);
        }
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        boolean init = pagerAdapter != null;
        if (!init) {
            pagerAdapter = new HomeAdPagerAdapter();
            binding.pager.setAdapter(pagerAdapter);
        }
        // Runs on every bind, so a rebound row shows the new list; because getItemPosition returns
        // POSITION_NONE, the notify below recreates every page.
        pagerAdapter.setBeans(this.data.homeImageCarouselList);
        pagerAdapter.notifyDataSetChanged();
        int count = this.data.homeImageCarouselList.size();
        // Keeps as many pages alive on each side as there are beans, so neighbouring banners are
        // not destroyed and rebuilt while swiping.
        binding.pager.setOffscreenPageLimit(count);
        if (!init) {
            // Starts deep in the range so the user can swipe back from the first banner; count * 10000
            // is a multiple of count and maps to bean 0.
            binding.pager.setCurrentItem(count * 10000);
            binding.pager.onEnter();
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        binding.pager.setPageTransformer(true, new ViewPager.PageTransformer() {

            private final float maxScale = 1.0f;
            private final float baseScale = 0.85f;
            // Evaluates to 0.85 + 0.15 * 0.25 = 0.8875, the scale a page has at offset 0.75; pages
            // farther out are held at this size.
            private final float edgeScale = baseScale + (maxScale - baseScale) * (1 - Math.abs(-0.75f));

            @Override
            public void transformPage(@NonNull View page, float position) {
                // The scale falls linearly from 1.0 at the centre (position 0) toward 0.85 one
                // page away: position 0.5 gives 0.85 + 0.15 * 0.5 = 0.925.
                float scale = baseScale + (maxScale - baseScale) * (1 - Math.abs(position));
                //如果缩放比例小于边缘值
                if (scale < edgeScale) {
                    //设置位当前边缘缩放
                    scale = edgeScale;
                }
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (data == null)
                    return;
                if (data.homeImageCarouselList == null)
                    return;
                // The modulo maps the looping pager position onto the list, the same mapping
                // instantiateItem uses for the page content.
                AdBean bean = data.homeImageCarouselList.get(position % data.homeImageCarouselList.size());
                final String cover = bean.cover;
                // Loads the selected cover blurred with borderRatio and borderSize, into a target
                // tagged with that cover.
                new ImageLoader.ImageRequestBuilder()
                        .context(context)
                        .model(cover)
                        .transform(new BlurTransformation(cover, borderRatio, borderSize, 0))
                        .target(new CallbackTarget() {

                            @Override
                            public void onResult(int result, String model, Drawable drawable) {
                                // The drawable is applied only when the result's model equals the
                                // cover this target was created for.
                                if (cover.equals(model)) {
                                    binding.background.setBackgroundDrawable(drawable);
                                }
                            }
                        }.setTag(cover))
                        .load();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
