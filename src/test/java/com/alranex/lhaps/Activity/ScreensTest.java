/*
 * Robolectric tests of the three screens, run against the local content server that AppStart
 * starts. They set Constants fields directly before creating an activity, because the screens read
 * those statics while they start.
 */
package com.alranex.lhaps.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.AppStart;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The tall screen lets each RecyclerView lay out all of its rows, which the child-count waits rely
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ScreensTest {
    @Test
    public void appStartIsReported() {
        // Starting the app must log its launch message, with the package name, under the
        // AppMetrica tag.
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").stream().anyMatch(log -> log.msg.equals("Запуск приложения com.alranex.lhaps")));
    }

    @Test
    public void launcherShowsArticlesAdsAndApps() throws Exception {
        // Ads are on, with an ad unit that loads here, so the list gains a native ad and the
        // banner shows.
        Constants.showAds = Constants.showAdsAdmob = Constants.showNativeAdsAdmob = true;
        Constants.admobNativAdsId = Constants.admobBannerId = "ca-app-pub-3940256099942544/2247696110";
        Constants.showBonusButton = false;
        HttpServer server = AppStart.serve();
        MainActivity activity = AppStart.launch();
        // Four rows are awaited: three articles plus one native ad.
        AppStart.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.list)).getChildCount() == 4);
        server.stop(0);
        // The ad comes first because insertAdsInContentList fills slot 0 before slot 5.
        assertEquals(Arrays.asList("Test ad 1", "The sea in winter", "A walk in the forest", "Sunrise"), AppStart.rows(activity.findViewById(R.id.list)));
        assertEquals(Arrays.asList("Notes", "Maps"), AppStart.rows(activity.findViewById(R.id.navigation)));
        assertEquals(View.VISIBLE, ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0).getVisibility());
        assertEquals("com.alranex.lhaps", Constants.pakage);

        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // With showBonusButton false, only the developer item is added.
        assertEquals(1, menu.size());
        Constants.showBonusButton = true;
        menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Item 1 is the bonus entry, since the developer entry is added first.
        activity.onOptionsItemSelected(menu.getItem(1));
        assertEquals(Activity3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_close_msg), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void launcherWithoutServerOffersToRetry() throws Exception {
        // The server is stopped before launch, so both fetches fail, readItems returns null and
        // showContent shows the retry dialog instead of the lists.
        AppStart.serve().stop(0);
        MainActivity activity = AppStart.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void articleAndBonusScreensShowWhatTheyAreGiven() {
        Intent intent = new Intent().putExtra("name", "Sunrise").putExtra("text", "First light");
        Activity2 article = Robolectric.buildActivity(Activity2.class, intent).setup().get();
        assertEquals("Sunrise", ((TextView) article.findViewById(R.id.name)).getText().toString());
        assertEquals("First light", ((TextView) article.findViewById(R.id.text)).getText().toString());

        // Set before Activity3 is built, since it reads the address in onCreate.
        Constants.bonusUrl = "http://127.0.0.1/bonus";
        Activity3 bonus = Robolectric.buildActivity(Activity3.class).setup().get();
        // setContentView(webView) makes the WebView the only child of the content root.
        WebView webView = (WebView) ((ViewGroup) bonus.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/bonus", shadowOf(webView).getLastLoadedUrl());
    }
}
