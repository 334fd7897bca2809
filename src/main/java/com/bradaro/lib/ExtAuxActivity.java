package com.bradaro.lib;

import android.app.Activity;
import android.os.Bundle;

public class ExtAuxActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
