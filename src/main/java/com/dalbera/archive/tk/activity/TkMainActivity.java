package com.dalbera.archive.tk.activity;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.annotation.StatisticMethod;

import app.tk.main.fragment.TkMainFragment;
import app.activity.launch.ActivityLauncher;

public class TkMainActivity extends BaseActivity {
    @StatisticMethod(eventId = "TocaTool", eventValue = "托卡工具（启动）")
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, TkMainActivity.class);
        intent.putExtra("title_linear", false);
        ActivityLauncher.startWithIntent(context, TkMainFragment.class, intent);
    }
}
