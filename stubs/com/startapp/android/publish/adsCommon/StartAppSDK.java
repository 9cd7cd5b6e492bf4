// Stand-in for the StartApp SDK's entry point: no network; init keeps the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /** Whether init has been given an app id, so that ads can be served. */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
