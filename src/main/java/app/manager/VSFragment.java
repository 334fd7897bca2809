/*
 * Drives a screen that fills the user name, description, tool grid, download badge, fold state and
 * price from app-wide singletons. It wires each header view to a click listener class in this
 * package and hosts an InstallListFragment in its frame container. initData registers the fragment
 * with UserCache, RefreshCache and PriceManager, and onDestroy removes it from the same three.
 * initView and the user-info and logout callbacks call refreshView, lazyLoad starts loading apps
 * and attaches the list fragment, and onResume and unhiding post refreshState. The static
 * accessors give the listener classes and the inner runnables access to private state.
 */
package app.manager;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.FragmentInfoBean;
import com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout;

import app.databinding.BaseViewBinding;
import app.databinding.FragmentVsBinding;
import app.databinding.ItemVsToolBinding;
import app.download.core.DownloadManager;
import app.misc.GameUpdateManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.aspect.StatisticAspect;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.StatusBarUtils;
import app.util.ToastUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import plugin.billing.bean.PriceResult;
import app.pay.bean.ProductInfo;
import plugin.pay.manager.PriceManager;
import app.config7.VipConfigCache;
import app.config7.VirtualConfigCache;
import app.virtual.config2.MemberConfig;
import app.virtual.config2.VirtualSpaceConfig;
import com.dalbera.plugin.virtual_space.ui.widget.pop.OnMainPopListener;
import app.callback4.StateListener;
import app.install.helper.AppDataManager;
import app.item.action.InstallConfig;
import app.login.UserManager2;
import app.login.fragment.LoginFragment;
import app.plugin.ads.toggle.ToggleCallback;
import app.view.action.InstallListFragment;
import f1.u.e.f.listener.LifecycleListener;
import plugin.pay.listener.OnPriceListener;
import user.cache.RefreshCache;
import user.cache.UserCache;

import java.lang.annotation.Annotation;

public class VSFragment extends lib.fragment.BaseBindingFragment<app.presenter.VSPresenter, FragmentVsBinding> implements StateListener, LifecycleListener, OnPriceListener {
    /**
     * The static join-point part used by A9, built once when the class loads.
     */
    private static JoinPoint.StaticPart payStaticPart;
    /**
     * Caches A9's StatisticMethod annotation; it stays null until the first A9 call reads it by
     * reflection.
     */
    private static Annotation payAnnotation;
    /**
     * Created together with the fragment and attached to the frame only by showAppFragment; the
     * popup edit action and the back handling both act on this same instance.
     */
    private InstallListFragment appFragment = new InstallListFragment();
    /**
     * toolIcons, toolKeys and toolNames are parallel arrays indexed by child position in
     * toolsLayout. initTools needs toolsLayout to have no more children than these seven entries.
     */
    private int[] toolIcons = {R.drawable.icon_home_vs_tools_ad, R.drawable.icon_home_vs_tools_app_clone, R.drawable.icon_home_vs_tools_memory_search, R.drawable.icon_home_vs_tools_speed_change_gear, R.drawable.icon_home_vs_tools_connector, R.drawable.icon_home_vs_tools_split_screen, R.drawable.icon_home_vs_tools_rotate_screen};
    private String[] toolKeys = {"ad", "clone", "memorySearch", "speedChange", "connector", "splitScreen", "rotateScreen"};
    /**
     * Resolved from resources when the fragment is constructed; these names are the defaults when
     * no config display name applies.
     */
    private String[] toolNames = {StringUtils.getString(R.string.playmods_260_space_tools_ad_name), StringUtils.getString(R.string.playmods_260_space_tools_clone_name), StringUtils.getString(R.string.playmods_250_virtual_floating_memory_search), StringUtils.getString(R.string.playmods_250_virtual_floating_speed_change_gear), StringUtils.getString(R.string.playmods_250_virtual_floating_connector), StringUtils.getString(R.string.playmods_250_virtual_floating_split_screen), StringUtils.getString(R.string.playmods_250_virtual_floating_rotate_screen)};

    static {
        initStaticParts();
    }

    // Woven body of A9: opens the Google Pay page.
    public static final void startGooglePayActivityBody(VSFragment fragment, JoinPoint joinPoint) {
        LibApplication.instance.openTaskCenter(fragment.activity, 4);
    }

    /**
     * Counts pending download URLs plus updatable apps. For example, 2 URLs and 1 update make the
     * badge show "3", and a total of 0 hides it.
     */
    private void updateBadgeCount() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int count = DownloadManager.getInstance().getUrlCount() + GameUpdateManager.getInstance().countUpdatableApps();
                if (count > 0) {
                    ((FragmentVsBinding) getBindingForShow(VSFragment.this)).badge.setVisibility(View.VISIBLE);
                    ((FragmentVsBinding) getBindingForText(VSFragment.this)).badge.setText(String.valueOf(count));
                    return;
                }
                ((FragmentVsBinding) getBindingForHide(VSFragment.this)).badge.setVisibility(View.GONE);
            }
        };
        // Views must change on the main thread, so the runnable runs at once there and is handed
        // to post from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private void refreshState() {
        // Deferred through post, so the badge and the status bar are updated after the resume or
        // unhide that called this has returned.
        post(new Runnable() {
            @Override
            public void run() {
                VSFragment.refreshBadge(VSFragment.this);
                StatusBarUtils.setLightStatusBar(getContextActivity(VSFragment.this), false);
            }
        });
    }

    // AspectJ join point for the woven startGooglePayActivity method.
    private static void initStaticParts() {
        Factory factory = new Factory("VSFragment.java", VSFragment.class);
        payStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startGooglePayActivity", "com.dalbera.android.fragment.main.VSFragment", "", "", "", "void"), 430);
    }

    /**
     * The listener classes and the anonymous runnables reach private members through these
     * accessors. The three binding getters all return the same binding.
     */
    public static InstallListFragment getAppFragment(VSFragment fragment) {
        return fragment.appFragment;
    }

    public static void onMoreClick(VSFragment fragment, View view) {
        fragment.showMorePopup(view);
    }

    public static Activity getActivity(VSFragment fragment) {
        return fragment.activity;
    }

    public static Activity getHostActivity(VSFragment fragment) {
        return fragment.activity;
    }

    /**
     * A fold value of true hides the tools layout; ExpandClickListener passes the inverted saved
     * flag here.
     */
    public static void updateToolsExpanded(VSFragment fragment, boolean fold) {
        fragment.setToolsFold(fold);
    }

    public static BaseViewBinding getBindingForShow(VSFragment fragment) {
        return fragment.binding;
    }

    public static BaseViewBinding getBindingForText(VSFragment fragment) {
        return fragment.binding;
    }

    public static BaseViewBinding getBindingForHide(VSFragment fragment) {
        return fragment.binding;
    }

    public static void refreshBadge(VSFragment fragment) {
        fragment.updateBadgeCount();
    }

    public static Activity getContextActivity(VSFragment fragment) {
        return fragment.activity;
    }

    /**
     * Waits 500 ms, then sets the toggle callback, adds the list fragment into the frame container
     * and marks it visible. Every toggle the list fragment reports then calls refreshMenu.
     */
    private void showAppFragment() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                VSFragment.getAppFragment(VSFragment.this).setListener(new ToggleCallback() {
                    @Override
                    public void onToggled(boolean isOn) {
                        VSFragment.this.refreshMenu();
                    }
                });
                addFragment(getFragmentManager(), new FragmentInfoBean(net.pro.playmods.R.id.fragment_home_vs_frame, VSFragment.getAppFragment(VSFragment.this), false));
                VSFragment.getAppFragment(VSFragment.this).markVisible();
            }
        }, 500L);
    }

    /**
     * Rebuilds every header part from current state, and installs new listener instances on each
     * call. The fold state is read from the saved setting, so the last toggle is restored.
     */
    private void refreshView() {
        Logger2.debugWithTag("dev", "isLogin=" + LibApplication.instance.isLoggedIn() + ", isVIP=" + LibApplication.instance.isFirstLaunch());
        this.binding.userName.setText(LibApplication.instance.getChannelName());
        initDesc();
        initTools();
        initListeners();
        updateBadgeCount();
        setToolsFold(app.analytics.SettingConfigHelper.getInstance().isVsDescFold());
    }

    /**
     * Shows the loading state, starts the app load, and schedules the list fragment to attach;
     * lazyLoad triggers this.
     */
    private void loadData() {
        showLoading();
        AppDataManager.getInstance().loadApps();
        showAppFragment();
    }

    private void initListeners() {
        this.binding.userName.setOnClickListener(new VSLoginClickListener(this));
        this.binding.more.setOnClickListener(new MoreClickListener(this));
        this.binding.vip.setOnClickListener(new VipClickListener(this));
        this.binding.becomeMember.setOnClickListener(new MemberClickListener(this));
        this.binding.floating.setOnClickListener(new FloatingClickListener(this));
        // The fold icon's touch area is enlarged by 30 dp, converted to pixels, before its
        // listener is set.
        ClickUtils.expandClickArea(this.binding.fold, ConvertUtils.dp2px(30.0f));
        this.binding.fold.setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * Besides the tools, this also sets the become-member view: hidden (8, View.GONE) when
     * isFirstLaunch is true, and shown (0, View.VISIBLE) otherwise.
     */
    private void setToolsFold(boolean fold) {
        if (fold) {
            this.binding.toolsLayout.setVisibility(View.GONE);
            this.binding.fold.setImageResource(R.drawable.icon_home_vs_expand);
        } else {
            this.binding.toolsLayout.setVisibility(View.VISIBLE);
            this.binding.fold.setImageResource(R.drawable.icon_home_vs_fold);
        }
        if (LibApplication.instance.isFirstLaunch()) {
            this.binding.becomeMember.setVisibility(8);
        } else {
            this.binding.becomeMember.setVisibility(0);
        }
    }

    /**
     * Binds each child of toolsLayout to the icon, key and name at the same index.
     */
    private void initTools() {
        int childCount = this.binding.toolsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.binding.toolsLayout.getChildAt(i);
            ItemVsToolBinding holder = new ItemVsToolBinding();
            holder.attach(childAt);
            new ImageLoader.ImageRequestBuilder().context(getContext()).model(this.toolIcons[i]).imageView(holder.icon).load();
            // Index 0 shows its tag unless isFirstLaunch is true, and index 1 never shows one.
            // Later indexes depend on the config item found by their key.
            if (i == 0) {
                if (LibApplication.instance.isFirstLaunch()) {
                    holder.vipTag.setVisibility(8);
                } else {
                    holder.vipTag.setVisibility(0);
                }
                holder.name.setText(this.toolNames[i]);
            } else if (i == 1) {
                holder.vipTag.setVisibility(8);
                holder.name.setText(this.toolNames[i]);
            } else {
                // For example, index 2 looks up "memorySearch". A member-exclusive item named "X"
                // with isFirstLaunch false shows the tag and the name X, while no item gives no
                // tag and the default name.
                MemberConfig toolConfig = VipConfigCache.getInstance().findItem(this.toolKeys[i]);
                if (toolConfig == null) {
                    holder.vipTag.setVisibility(8);
                    holder.name.setText(this.toolNames[i]);
                } else {
                    if (LibApplication.instance.isFirstLaunch()) {
                        holder.vipTag.setVisibility(8);
                    } else if (toolConfig.isMemberExclusive()) {
                        holder.vipTag.setVisibility(0);
                    } else {
                        holder.vipTag.setVisibility(8);
                    }
                    // A null or empty displayName falls back to the resource name.
                    if (TextUtils.isEmpty(toolConfig.displayName)) {
                        holder.name.setText(this.toolNames[i]);
                    } else {
                        holder.name.setText(toolConfig.displayName);
                    }
                }
            }
        }
    }

    /**
     * Picks the member or non-member text by isFirstLaunch. A blank text for that case falls to
     * the default string, not to the other text, so isFirstLaunch true with an empty memberDesc
     * shows the default.
     */
    private void initDesc() {
        VirtualSpaceConfig homeConfig = VirtualConfigCache.getInstance().getConfig();
        if (homeConfig == null) {
            this.binding.desc.setText(StringUtils.getString(R.string.playmods_260_home_vs_desc));
        } else if (LibApplication.instance.isFirstLaunch() && !TextUtils.isEmpty(homeConfig.memberDesc)) {
            this.binding.desc.setText(homeConfig.memberDesc);
        } else if (!LibApplication.instance.isFirstLaunch() && !TextUtils.isEmpty(homeConfig.notMemberDesc)) {
            this.binding.desc.setText(homeConfig.notMemberDesc);
        } else {
            this.binding.desc.setText(StringUtils.getString(R.string.playmods_260_home_vs_desc));
        }
    }

    /**
     * The popup wraps its content and is created focusable (the last constructor argument is
     * true); both callbacks dismiss it.
     */
    private void showMorePopup(View view) {
        VSMainPopLayout vSMainPopLayout = (VSMainPopLayout) LayoutInflater.from(view.getContext()).inflate(net.pro.playmods.R.layout.fragment_vs_main_layout_pop, null);
        final PopupWindow popupWindow = new PopupWindow(vSMainPopLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        vSMainPopLayout.setOnMainPopListener(new OnMainPopListener() {
            @Override
            public void onEditClick() {
                // Edit mode is entered only when the list fragment is attached and has items. With
                // no items only a toast appears, and when it is not attached the popup is just
                // dismissed.
                if (VSFragment.getAppFragment(VSFragment.this) != null && VSFragment.getAppFragment(VSFragment.this).isAdded()) {
                    if (VSFragment.getAppFragment(VSFragment.this).getItems() != null && !VSFragment.getAppFragment(VSFragment.this).getItems().isEmpty()) {
                        ToastUtils.getInstance().showShortToast(VSFragment.this.getResources().getString(R.string.playmods_250_toast_enrty_app_edit));
                        InstallConfig.getInstance().setEditMode(true);
                        VSFragment.getAppFragment(VSFragment.this).hideAddPlaceholder();
                    } else {
                        ToastUtils.getInstance().showShortToast(VSFragment.this.getResources().getString(R.string.playmods_250_toast_enrty_no_app_edit));
                    }
                }
                popupWindow.dismiss();
            }

            @Override
            public void dismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(view);
    }

    // Woven entry point; the statistic aspect runs startGooglePayActivityBody.
    @StatisticMethod(eventId = "skspace", eventKey = "sklist", eventValue = "\u6210\u4e3a\u4f1a\u5458")
    public void A9() throws Throwable {
        // Builds a join point for this call and a closure over {this, joinPoint}, then hands the
        // closure and the annotation to aroundStatistic, which receives the event fields declared
        // above.
        JoinPoint joinPoint = Factory.makeJP(payStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ActionCall(objArr).linkClosureAndJoinPoint(69648);
        Annotation annotation = payAnnotation;
        // The first call reads the annotation by reflection, which can throw a checked exception;
        // later calls reuse the cached value.
        if (annotation == null) {
            annotation = VSFragment.class.getDeclaredMethod("A9", new Class[0]).getAnnotation(StatisticMethod.class);
            payAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * The user name was tapped: the login page opens (it closes at once for a signed-in user).
     */
    public void onLoginClick() {
        LoginFragment.startLogin(activity);
    }

    @Override
    public void onStateChanged(int state) {
        Logger2.debugWithTag("dev", "\u767b\u5f55\u72b6\u6001\u6539\u53d8\uff1astatus=" + state);
        // Only the logout state rebuilds the view; other states are only logged.
        if (state == UserManager2.STATE_LOGOUT) {
            refreshView();
        }
    }

    @Override
    public void onUserInfoChanged() {
        refreshView();
    }

    /**
     * result.products must hold at least one entry, and only the first entry is shown.
     */
    @Override
    public void onPriceLoaded(PriceResult result) {
        this.binding.price.setVisibility(0);
        ProductInfo product = result.products.get(0);
        // With an item, its currency symbol and unit price are used, so "€", "4.99" and the name
        // "month" give "€4.99/month". Without an item, "$" is prefixed to the product's own
        // unitPrice.
        if (product.item != null) {
            this.binding.price.setText(product.item.currencySymbol + product.item.unitPrice + "/" + product.name);
        } else {
            this.binding.price.setText("$" + product.unitPrice + "/" + product.name);
        }
    }

    @Override
    public void onPriceFailed() {
        // Hides the price view (8 is View.GONE) when loading prices fails.
        this.binding.price.setVisibility(8);
    }

    @Override
    public void initData() {
        super.initData();
        // Each registration here has a matching removal in onDestroy, so any new one needs a
        // removal there too.
        UserCache.getInstance().add(this);
        RefreshCache.getInstance().add(this);
        PriceManager.getInstance().register(this);
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserCache.getInstance().remove(this);
        RefreshCache.getInstance().remove(this);
        PriceManager.getInstance().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a refresh; hiding does nothing extra.
        if (!hidden) {
            refreshState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
        Logger2.debugWithTag("dev", "VSFragment---onResume()");
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        // In edit mode, a back press leaves edit mode, restores the add placeholder and is
        // consumed by returning true. Otherwise the base class decides.
        if (InstallConfig.getInstance().isEditMode()) {
            InstallConfig.getInstance().setEditMode(false);
            InstallListFragment appFragment = this.appFragment;
            if (appFragment != null) {
                appFragment.showAddPlaceholder();
            }
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getMenuResId() {
        return net.pro.playmods.R.menu.menu_vs_pop;
    }

    @Override
    public String getName() {
        return "VSFragment";
    }
}
