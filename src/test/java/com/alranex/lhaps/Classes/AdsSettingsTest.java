/*
 * Robolectric tests of AdsSettings: banners, the interstitial counter, splicing native ads into
 * the content list, and loading those ads into AdapterMainNew. Before each test, ads and both
 * AdMob switches are on, the Startapp switch is off, and a LinearLayout is the activity's content
 * so that banners have somewhere to go. Loads finish only once the main looper runs, so each load
 * is followed by idle before its result is checked.
 */
package com.alranex.lhaps.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Activity.Activity2;
import com.alranex.lhaps.Adapters.AdapterMainNew;
import com.alranex.lhaps.AppStart;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.Models.ItemModel;
import com.alranex.lhaps.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsSettingsTest {
    /**
     * An ad unit that loads here; "not-an-ad-unit" below is one that fails.
     */
    private static final String AD_UNIT = "ca-app-pub-3940256099942544/6300978111";
    private final Activity2 activity = Robolectric.buildActivity(Activity2.class).setup().get();
    private final LinearLayout layout = new LinearLayout(activity);

    @Before
    public void adsOn() {
        Constants.showAds = true;
        Constants.showAdsAdmob = true;
        Constants.showNativeAdsAdmob = true;
        Constants.showAdsStartapp = false;
        activity.setContentView(layout);
    }

    /**
     * The rows are typed Object so that ads can be inserted among them.
     */
    private static List<Object> articles(int count) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(new ItemModel("" + i, "Article " + i, "Text", "sea.png", null));
        return items;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsLoadedAdsAndDropsFailedOnes() {
        Constants.admobBannerId = AD_UNIT;
        // Each bannerSmallLoad call appends a new child to the layout, so children 0, 1 and 2
        // belong to the three loads in this test.
        AdsSettings.bannerSmallLoad(activity, layout);
        idle();
        assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
        Constants.admobBannerId = "not-an-ad-unit";
        AdsSettings.bannerSmallLoad(activity, layout);
        idle();
        // The banner of the failed load is hidden, not removed.
        assertEquals(View.GONE, layout.getChildAt(1).getVisibility());

        // With AdMob off and Startapp on, loadAdsInter runs first with the Startapp app id set,
        // and then the banner comes from the Startapp path, showing "Test banner".
        Constants.showAdsAdmob = false;
        Constants.showAdsStartapp = true;
        Constants.startappIdApp = "200000001";
        AdsSettings.loadAdsInter(activity);
        AdsSettings.bannerSmallLoad(activity, layout);
        idle();
        assertEquals("Test banner", ((TextView) layout.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, layout.getChildAt(2).getVisibility());

        Constants.showAds = false;
        AdsSettings.bannerSmallLoad(activity, layout);
        // With ads off nothing is appended, so the count stays 3.
        assertEquals(3, layout.getChildCount());
    }

    @Test
    public void interstitialShowsOnceEachInterval() {
        Constants.admobInterBannerId = AD_UNIT;
        // Interval 2 from counter 1: the first call only counts up to 2, and the second shows the
        // ad and resets the counter to 1.
        Constants.intervalInterAds = 2;
        Constants.counterInter = 1;
        AdsSettings.loadAdsInter(activity);
        idle();
        AdsSettings.showAdsInter();
        assertEquals(2, Constants.counterInter);
        assertTrue(AdsSettings.interAdmob.isLoaded());
        AdsSettings.showAdsInter();
        assertEquals(1, Constants.counterInter);
        // Showing the ad uses up the loaded interstitial.
        assertFalse(AdsSettings.interAdmob.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("interstitial shown")));
        idle();
        // After idle, a new interstitial has loaded for the next interval.
        assertTrue(AdsSettings.interAdmob.isLoaded());
    }

    @Test
    public void adsGoEveryFifthPositionWhileTheListLasts() {
        List<Object> items = articles(12);
        RecyclerView.Adapter adapter = new AdapterMainNew(activity, items);
        List<UnifiedNativeAd> ads = new ArrayList<>();
        AdsSettings.insertAdsInContentList(ads, items, adapter);
        // With no ads available, the list is unchanged.
        assertEquals(12, items.size());
        for (int i = 1; i <= 4; i++) ads.add(new UnifiedNativeAd("Ad " + i));
        AdsSettings.insertAdsInContentList(ads, items, adapter);
        // Four ads for twelve articles: slots 0, 5 and 10 are filled, giving 15 items.
        assertEquals(15, items.size());
        assertTrue(items.get(0) == ads.get(0) && items.get(5) == ads.get(1) && items.get(10) == ads.get(2));
        // The fourth ad would need slot 15, past the last index 14, so it is expected to be left
        // out.
        assertFalse(items.contains(ads.get(3)));
    }

    @Test
    public void nativeAdsReachTheContentList() throws Exception {
        Constants.admobNativAdsId = AD_UNIT;
        // Two blocks over six articles: the ads land at 0 and 5, so the list grows to 8.
        Constants.countNativAdsBlocks = 2;
        AppStart.serve().stop(0); // Picasso's provider, and images asked of this machine only
        List<Object> items = articles(6);
        AdapterMainNew adapter = new AdapterMainNew(activity, items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        AdsSettings.loadNativeAds(activity, items, new ArrayList<UnifiedNativeAd>(), adapter);
        idle();
        assertEquals(8, items.size());
        assertTrue(items.get(5) instanceof UnifiedNativeAd);
        // Waits for the RecyclerView to lay out its rows before reading row 0, the first ad.
        AppStart.idleUntil(() -> list.getChildCount() > 0);
        assertEquals("Test ad 1", ((TextView) list.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
        // The test ad has no price, so showAsset hid its price view.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ad_price).getVisibility());

        // With this unit id no ads are added, so the list stays at 8 items.
        Constants.admobNativAdsId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
        AdsSettings.loadNativeAds(activity, items, new ArrayList<UnifiedNativeAd>(), adapter);
        idle();
        assertEquals(8, items.size());
    }
}
