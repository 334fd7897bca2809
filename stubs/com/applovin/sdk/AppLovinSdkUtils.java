// Stand-in for the AppLovin SDK (com.applovin.sdk.AppLovinSdkUtils).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
