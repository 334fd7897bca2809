// Stand-in for the AppLovin MAX SDK's full-screen ad activity: shows the placeholder ("Ad") with a
// Close button; the ad is displayed when the activity is created and hidden when it finishes.
package com.applovin.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class StandInAdActivity extends Activity {
    static final String EXTRA_SHOW = "com.applovin.impl.show";

    private int show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show = getIntent().getIntExtra(EXTRA_SHOW, 0);
        FrameLayout root = new FrameLayout(this);
        root.addView(StandIn.placeholder(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (!StandIn.displayed(show)) {
            // Nothing is waiting for this ad any more.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            StandIn.hidden(show);
        }
    }
}
