package app.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;

import app.analytics.SettingConfigHelper;
import app.aspect.TaskExecutor;
import app.settings.bridge.LanguageSetFragment;
import app.home.Screens;
import app.navigation.ManagerModuleUtils;
import app.settings.debug.DebugSettingFragment;
import app.settings.debug.IpChangeFragment;
import app.ui.holder.IpLayoutHolder;
import app.user.Pages;
import server.ApiServer;

import com.dalbera.lib.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings page saves the Wi-Fi-only switch; eleven taps on the download title open the
 * environment page, whose host list takes a new API host and, picked, makes it the base URL. A
 * language picked on the language page is the language of the pages opened after it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ApiServer server;
    private ApiServer other;

    @Before
    public void startServers() throws Exception {
        server = ApiServer.startForApp();
        TaskExecutor.clearClickRecords();
        other = ApiServer.start();
    }

    @After
    public void stopServers() {
        SettingConfigHelper.getInstance().setLanguage("en");
        server.stop();
        other.stop();
    }

    /** Clicks are let through once per half second of the wall clock (app.aspect.TaskExecutor). */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    @Test
    public void wifiSwitchIsSavedAndTheHostCanBeChanged() throws Exception {
        ManagerModuleUtils.openSettings(LibApplication.instance);
        SettingFragment settings = Pages.page();
        Screens.drawn("settings", settings.getActivity().getWindow().getDecorView(), settings.binding.downloadWifiOnly,
                settings.binding.downloadWifiCheck, settings.binding.downloadTitle);
        Screens.drawn("settings", settings.getActivity().getWindow().getDecorView(), Screens.pictures(settings.getView()));

        boolean wifiOnly = SettingConfigHelper.getInstance().getConfig().downByWifi;
        settings.binding.downloadWifiOnly.performClick();
        assertEquals(!wifiOnly, settings.binding.downloadWifiCheck.isChecked());
        assertEquals(!wifiOnly, SettingConfigHelper.getInstance().getConfig().downByWifi);

        for (int i = 0; i < 11; i++) {
            pause();
            settings.binding.downloadTitle.performClick();
        }
        DebugSettingFragment debug = Pages.page();
        debug.binding.hostSetting.performClick();
        IpChangeFragment hosts = Pages.page();

        String host = other.getBaseUrl().replace("http://", "").replace("/app/", "");
        IpLayoutHolder holder = IpChangeFragment.bindingOf(hosts);
        RecyclerView list = holder.recyclerHolder.recyclerView;
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        holder.inputView.setText(host);
        holder.addButton.performClick();
        Screens.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && Screens.shows(list.findViewHolderForAdapterPosition(0).itemView, "http://" + host));

        // Picking a host stores it and ends the process a second later; the test stops before.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(other.getBaseUrl(), SettingConfigHelper.getInstance().getBaseUrl());
        assertTrue(other.getBaseUrl().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void aPickedLanguageIsThePagesLanguage() throws Exception {
        ManagerModuleUtils.openSettings(LibApplication.instance);
        SettingFragment settings = Pages.page();
        settings.binding.language.performClick();
        LanguageSetFragment languages = Pages.page();
        RecyclerView list = languages.recyclerView;
        Screens.until(() -> list.getChildCount() > 1 && Screens.shows(list.getChildAt(1), "Spanish"));

        View spanish = list.getChildAt(1);
        Screens.drawn("languages", languages.activity.getWindow().getDecorView(), spanish);
        spanish.performClick();
        assertEquals("es", SettingConfigHelper.getInstance().getLanguage());
        BaseActivity main = Pages.openNext();
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
