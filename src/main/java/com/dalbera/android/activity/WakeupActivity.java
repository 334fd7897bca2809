package com.dalbera.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalbera.lib.app.LibApplication;

/**
 * Restarts the app from its launcher: the task's activities are cleared and the launcher opens in
 * a new one. It shows nothing itself.
 */
public class WakeupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LibApplication.instance.getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
