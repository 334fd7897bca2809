/*
 * Retries failed downloads when Wi-Fi comes up. registerNetworkListener installs a
 * NetworkStateCallback on API 24 and later, or a CONNECTIVITY_ACTION receiver before that. On a
 * connected or validated Wi-Fi network, each listener asks DownloadManager for failed downloads
 * and restarts every one through DownloadApplication.g2. A bean whose restart throws goes into a
 * static pending list, which resumePendingDownloads replays with needAD cleared and then discards.
 */
package com.dalbera.android.network.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalbera.android.application.DalberaApplication;

import app.download.core.DownloadManager;
import app.util.Logger2;
import app.base.DownloadApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前的帮助类
 * 主要类型
 * 1.这里主用来监听手机网络变化的开始下载的时机
 */
public class NetworkChangeHelper {

    /**
     * Null until the first bean is queued and set back to null after each resume; shared by all
     * callers.
     */
    private static ArrayList<DownloadFileBean> pendingDownloads;

    // 保存待下载的任务
    public static void queueDownload(DownloadFileBean fileBean) {
        // Beans are not checked for duplicates, so one bean queued twice is started twice on
        // resume.
        addToPending(fileBean);
    }

    private static void addToPending(DownloadFileBean fileBean) {
        if (pendingDownloads == null) {
            pendingDownloads = new ArrayList<>();
        }
        pendingDownloads.add(fileBean);
    }

    /**
     * 开始注册监听网络 的状态
     */
    public static void registerNetworkListener() {
        // Every call registers a new listener and none is unregistered here, so calling twice
        // handles each change twice; any thrown error is swallowed, so registration can fail with
        // no sign.
        try {
            // The branch tests API 24 (N), though the callback class itself only needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityManager cm = (ConnectivityManager) DalberaApplication.instance2.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    cm.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkStateCallback());
                }
            } else {
                // Android 7.0 以下的注册的方法
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                DalberaApplication.instance2.registerReceiver(new NetworkChangeReceiver(), intentFilter);
            }

        } catch (Throwable ignored) {

        }
    }

    // 启动下载
    public static void resumePendingDownloads() throws NoSuchMethodException {
        // If g2 throws partway, the loop stops before clear, so every bean, including ones already
        // started, stays pending for the next call.
        if (pendingDownloads != null) {
            for (DownloadFileBean fileBean : pendingDownloads) {
                fileBean.needAD = false;
                DownloadApplication.g2(DalberaApplication.instance2, fileBean, "");
            }
            pendingDownloads.clear();
            pendingDownloads = null;
        }
    }

    /**
     * @Description: (内部类定义监听网络变化)
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Only Wi-Fi triggers a retry; mobile data does nothing here.
                if (wifiNetInfo.isConnected()) { //WiFi网络

                    // Unlike the callback path, this path leaves needAD as it is when restarting.
                    List<DownloadFileBean> fileBeans = DownloadManager.getInstance().getFailedDownloads();
                    if (fileBeans != null && fileBeans.size() > 0) {
                        for (DownloadFileBean fileBean : fileBeans) {
                            try {
                                DownloadApplication.g2(DalberaApplication.instance2, fileBean, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Queued beans wait for resumePendingDownloads, which nothing in
                                // this class calls.
                                queueDownload(fileBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 监听方法，必须要是 Android 5.0 以上的
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            // Availability and loss only defer to the base class; all the work happens when
            // capabilities change.
            super.onAvailable(network);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            // Runs only for validated networks. The system can report capability changes several
            // times for one network, and each report on Wi-Fi restarts the failed list again.
            super.onCapabilitiesChanged(network, networkCapabilities);
            // 表示网络有效
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // 正在使用 WIFI，网络环境中
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Logger2.infoChunked("dddd", "正在WIFI，网络环境中");

                    List<DownloadFileBean> fileBeans = DownloadManager.getInstance().getFailedDownloads();
                    Logger2.infoChunked("dddd", "fileBeans size : " + fileBeans.size());
                    if (fileBeans != null && fileBeans.size() > 0) {
                        for (DownloadFileBean fileBean : fileBeans) {
                            try {
                                // needAD is cleared before g2, as in resumePendingDownloads.
                                fileBean.needAD = false;
                                DownloadApplication.g2(DalberaApplication.instance2, fileBean, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                queueDownload(fileBean);
                                Logger2.info("启动异常");
                            }
                        }
                    }


                }

                // 正在使用 蜂窝网络，网络环境中
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Other transports are only logged and restart nothing.
                    Logger2.infoChunked("dddd", "正在蜂窝，网络环境中");
                }

                // 正在使用 蓝牙，网络环境中
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    Logger2.infoChunked("dddd", "正在蓝牙，网络环境中");
                }

                // 正在使用 VPN，网络环境中
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    Logger2.infoChunked("dddd", "正在VPN，网络环境中");
                }

                // 正在使用 以太网，网络环境中
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Logger2.infoChunked("dddd", "正在使用以太网，，网络环境中");
                }
            }

        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
        }
    }


}
