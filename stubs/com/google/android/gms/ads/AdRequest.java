// Stand-in for the Google Mobile Ads SDK's AdRequest: no network. It also holds what every
// stand-in load shares: which ad unit ids load, and the answer given later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    static final String TAG = "Ads";

    /** Only an id of the form ca-app-pub-<digits>/<digits> loads; any other fails. */
    static boolean loads(String adUnitId) {
        boolean loads = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
        Log.i(TAG, (loads ? "loaded " : "failed to load ") + adUnitId);
        return loads;
    }

    /** A load answers on the main looper, never inside the call that asked. */
    static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Tells a load's listener, if it has one, whether the ad loaded. */
    static void tell(AdListener adListener, boolean loaded) {
        if (adListener == null) return;
        if (loaded) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(1);
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
