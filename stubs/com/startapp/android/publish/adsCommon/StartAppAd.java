// Stand-in for the StartApp SDK's interstitial: no network; a load succeeds once the SDK has an
// app id, and showAd logs a loaded ad once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = StartAppSDK.isInitialized();
    }

    public boolean showAd() {
        if (!loaded) return false;
        loaded = false;
        Log.i("StartApp", "interstitial shown for app " + StartAppSDK.appId);
        return true;
    }
}
