package com.dalbera.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

import app.activity.launch.ActivityLauncher;
import app.base.ui.BaseFragment;
import app.callback4.ConfigurationListener;
import app.util.LocaleContextWrapper;
import app.util.ViewUtils;

/**
 * Host of one page: the Fragment class named in the f_class extra is made, given the extras as its
 * arguments and shown under the activity title. Back presses, touches, new intents, results and
 * configuration changes are handed on to it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * This activity, set before prepareBeforeCreate runs.
     */
    public Context activityContext;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The hosted page; null when the extras named no page that could be made.
     */
    public Fragment fragment;

    private String fragmentClassName = "";

    private final List<ConfigurationListener> configChangeListeners = new ArrayList<>();

    /**
     * The handler of the host activity behind the context, or the application's main handler for
     * any other context.
     */
    public static Handler getHandler(Context context) {
        Context unwrapped = ViewUtils.unwrapContext(context);
        if (unwrapped instanceof BaseActivity) {
            return ((BaseActivity) unwrapped).handler;
        }
        return LibApplication.instance.mainHandler;
    }

    /**
     * Pages use the language chosen in the settings.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.applyLanguage(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityContext = this;
        prepareBeforeCreate();
        // Pages keep no saved state (BaseFragment clears it), so a re-created host makes its page
        // anew instead of having the fragment manager restore a second copy.
        super.onCreate(null);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        // A launch from a push notification leaves its message with the push module; the next
        // page host opens it.
        LibApplication.instance.handlePushBundle(this, extras != null ? extras : new Bundle());
        Bundle args = processIntentBundle(savedInstanceState);
        if (args == null || isFinishing()) {
            finish();
            return;
        }
        String title = args.getString(ActivityLauncher.ACTIVITY_TITLE);
        if (TextUtils.isEmpty(title)) {
            title = args.getString(ActivityLauncher.F_TITLE);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        fragment = createFragment(args);
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_content, fragment).commitNow();
        if (fragment instanceof BaseFragment) {
            // The host's page shows at once; being shown is what starts its first load.
            ((BaseFragment) fragment).markVisible();
        }
    }

    /**
     * Runs before anything else in onCreate; subclasses read or rewrite their intent here.
     */
    public void prepareBeforeCreate() {
    }

    /**
     * The bundle that names the page (f_class) and becomes its arguments: the intent's extras.
     */
    public Bundle processIntentBundle(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        return extras != null ? new Bundle(extras) : null;
    }

    private Fragment createFragment(Bundle args) {
        String className = args.getString(ActivityLauncher.F_CLASS);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
            if (page.getArguments() != null) {
                page.getArguments().putAll(args);
            } else {
                page.setArguments(args);
            }
            fragmentClassName = className;
            return page;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The class name of the hosted page.
     */
    public String g() {
        return fragmentClassName;
    }

    /**
     * The name the hosted page reports for itself.
     */
    public String e() {
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).getPageName();
        }
        return fragment != null ? fragment.getClass().getSimpleName() : "";
    }

    public void addConfigChangeListener(ConfigurationListener listener) {
        configChangeListeners.add(listener);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ConfigurationListener listener : new ArrayList<>(configChangeListeners)) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // A page answers true from isLazyLoad when it handled the back press itself.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isLazyLoad()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).handleTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).mergeIntentArguments(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests the page started itself carry a fragment index in the upper bits and reach it
        // through the fragment manager; those started on the host (ActivityLauncher.startForResult)
        // are handed on here.
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
