/*
 * Loads and shows ads from one of two networks chosen by flags in Constants: showAds gates the
 * loaders, showAdsAdmob picks AdMob, and StartApp is used only when that flag is false and
 * showAdsStartapp is set. State lives in static fields, so loadAdsInter must run before
 * showAdsInter can display anything, and each load replaces the previous loader or ad object.
 * Native ads come in as one batch and, once it ends, are spliced into a content list at fixed
 * spacing before the adapter redraws.
 */
package com.alranex.lhaps.Classes;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Adapters.AdapterMainNew;
import com.alranex.lhaps.Constants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;

public class AdsSettings {
    public static InterstitialAd interAdmob;
    public static AdLoader adLoader;
    /**
     * One request built when the class loads and reused by every banner, interstitial and native
     * load.
     */
    public static AdRequest adRequest = new AdRequest.Builder().addTestDevice("9F24D85B52DC7B619B56B1D13FFA64DE").addTestDevice("2BDA60DF3775FE30088246B20A878420").build();
    public static StartAppAd adsStartApp;

    public static void bannerSmallLoad(Context context, LinearLayout linearLayout) {
        if (Constants.showAds) {
            if (Constants.showAdsAdmob) {
                if (Constants.admobBannerId != null && !Constants.admobBannerId.equals("")) {
                    // The banner is added to the layout before it loads; the listener shows it on
                    // success and frees its space with GONE on failure.
                    final AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(Constants.admobBannerId);
                    linearLayout.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            adView.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                if (Constants.showAdsStartapp) {
                    if (Constants.startappIdApp != null && !Constants.startappIdApp.equals("")) {
                        // The StartApp banner's listener toggles its visibility on receive and on
                        // failure; taps need no handling here.
                        final Banner startAppBanner = new Banner(context, new BannerListener() {
                            @Override
                            public void onReceiveAd(View view) {
                                view.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailedToReceiveAd(View view) {
                                view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onClick(View view) {

                            }
                        });
                        linearLayout.addView(startAppBanner);
                    }
                }
            }
        }
    }

    public static void loadAdsInter(Context context) {
        if (Constants.showAds) {
            if (Constants.showAdsAdmob) {
                if (Constants.admobInterBannerId != null && !Constants.admobInterBannerId.equals("")) {
                    // Each call creates a fresh interstitial in the static field, replacing any
                    // earlier one.
                    interAdmob = new InterstitialAd(context);
                    interAdmob.setAdUnitId(Constants.admobInterBannerId);
                    interAdmob.loadAd(adRequest);
                    // Requests the next ad once the current one opens, closes or is clicked, so a
                    // later showAdsInter can find one ready.
                    interAdmob.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            interAdmob.loadAd(adRequest);
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            interAdmob.loadAd(adRequest);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            interAdmob.loadAd(adRequest);
                        }
                    });
                }
            } else {
                if (Constants.showAdsStartapp) {
                    if (Constants.startappIdApp != null && !Constants.startappIdApp.equals("")) {
                        // The SDK is initialised with the StartApp id before the ad object is
                        // created and loaded.
                        StartAppSDK.init(context, Constants.startappIdApp, true);
                        adsStartApp = new StartAppAd(context);
                        adsStartApp.loadAd();
                    }
                }
            }
        }
    }

    /**
     * Shows an interstitial only on every intervalInterAds-th call: with an interval of 3 and
     * counterInter at 1, two calls raise it to 3 and the third shows an ad and resets it to 1. On
     * the AdMob path nothing appears if the ad has not finished loading, yet the counter still
     * resets.
     */
    public static void showAdsInter() {
        if (Constants.counterInter == Constants.intervalInterAds) {
            if (Constants.showAdsAdmob){
                if (interAdmob != null && interAdmob.isLoaded()) {
                    interAdmob.show();
                }
            }else {
                if (Constants.showAdsStartapp && adsStartApp != null) {
                    // Loads the next StartApp ad right after showing, so one is waiting for the
                    // next turn.
                    adsStartApp.showAd();
                    adsStartApp.loadAd();
                }
            }
            Constants.counterInter = 1;
        } else {
            Constants.counterInter++;
        }
    }

    public static void loadNativeAds(final Context context, final List<Object> Items, final List<UnifiedNativeAd> unifiedNativeAds, final AdapterMainNew adapterMain) {
        if (Constants.showAds) {
            if (Constants.showAdsAdmob){
                if (Constants.showNativeAdsAdmob) {
                    // Each received ad is kept; the list only gets ads inserted once the loader
                    // reports it is no longer loading, so insertion runs at the end of the batch
                    // with whatever arrived.
                    adLoader = new AdLoader.Builder(context, Constants.admobNativAdsId)
                            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                    unifiedNativeAds.add(unifiedNativeAd);
                                    if (!adLoader.isLoading()) {
                                        insertAdsInContentList(unifiedNativeAds, Items, adapterMain);
                                    }
                                }
                            })
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    if (!adLoader.isLoading()) {
                                        insertAdsInContentList(unifiedNativeAds, Items, adapterMain);
                                    }
                                }
                            })
                            .build();
                    // Asks for up to countNativAdsBlocks ads in one batch.
                    adLoader.loadAds(adRequest, Constants.countNativAdsBlocks);
                }
            }
        }
    }

    public static void insertAdsInContentList(List<UnifiedNativeAd> unifiedNativeAds, List<Object> Items, RecyclerView.Adapter adapters) {
        // With no ads it returns without redrawing.
        if (unifiedNativeAds.size()<=0){
            return;
        }
        int offset = 0;
        // Ads go at offsets 0, 5, 10 and so on of the growing list. For example, 10 items and 3
        // ads insert at 0 (11 items), then 5 (12), then 10 (13), leaving four content rows between
        // ads. An ad whose offset passes the last index is dropped, and an empty Items list takes
        // none.
        for (int i = 0; i < unifiedNativeAds.size(); i++) {
            if ((offset)  <= (Items.size() - 1)) {
                Items.add(offset, unifiedNativeAds.get(i));
                // one ad every five positions
                offset += 5;
            }
        }
        adapters.notifyDataSetChanged();
    }
}
