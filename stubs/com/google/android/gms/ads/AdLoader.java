// Stand-in for the Google Mobile Ads SDK's native ad loader: no network; loadAds hands over plain
// test native ads one by one on the main looper, and is loading until the last is handed over.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private AdListener adListener;
    private boolean loading;

    AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request argument is ignored, unlike the SDK, which sends it to the ad server; here
     * success depends only on the ad unit id's form.
     */
    public void loadAds(AdRequest adRequest, final int count) {
        loading = true;
        if (!AdRequest.loads(adUnitId)) {
            AdRequest.answer(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                    AdRequest.tell(adListener, false);
                }
            });
            return;
        }
        for (int i = 1; i <= count; i++) {
            final int number = i;
            AdRequest.answer(new Runnable() {
                @Override
                public void run() {
                    loading = number < count;
                    adLoadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test ad " + number));
                }
            });
        }
    }

    public static class Builder {
        private final AdLoader adLoader;

        public Builder(Context context, String adUnitId) {
            adLoader = new AdLoader(adUnitId);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoader.adLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adLoader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return adLoader;
        }
    }
}
