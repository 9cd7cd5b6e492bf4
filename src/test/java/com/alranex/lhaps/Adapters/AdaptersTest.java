/*
 * Robolectric tests of AdapterMain and AdapterNavigation, each shown in a bare RecyclerView that
 * is made the content of a fresh Activity2. A content server is started before every test and
 * stopped after it. show waits until every item has a laid-out view before the rows are read.
 * Clicks are checked through the intents that the activity records as started.
 */
package com.alranex.lhaps.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Activity.Activity2;
import com.alranex.lhaps.AppStart;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.Models.ItemModel;
import com.alranex.lhaps.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Activity2 activity = Robolectric.buildActivity(Activity2.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // serve also registers the Picasso provider that AppStart sets up, and points Constants at
        // this server.
        server = AppStart.serve();
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list must be the content view to be measured and laid out; otherwise it gets no
        // children.
        activity.setContentView(list);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void show(RecyclerView.Adapter adapter) throws InterruptedException {
        list.setAdapter(adapter);
        // Waits, up to AppStart's limit, for one child per item, for example three children for
        // three articles.
        AppStart.idleUntil(() -> list.getChildCount() == adapter.getItemCount());
    }

    @Test
    public void mainRowsAlternateAndOpenTheArticle() throws Exception {
        List<ItemModel> items = new ArrayList<>(Arrays.asList(new ItemModel("1", "Sea", "Waves", "sea.png", null),
                new ItemModel("2", "Forest", "Pines", "forest.png", null), new ItemModel("3", "Sun", "Light", "sun.png", null)));
        AdapterMain adapter = new AdapterMain(activity, items);
        show(adapter);
        assertEquals(Arrays.asList("Sea", "Forest", "Sun"), AppStart.rows(list));
        // Holders alternate by position: 0 gets the left holder, 1 the right, 2 the left again.
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) instanceof AdapterMain.MainHolderLeft);
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof AdapterMain.MainHolderRight);
        assertTrue(list.getChildViewHolder(list.getChildAt(2)) instanceof AdapterMain.MainHolderLeft);

        // With an interval of 5 and a counter of 1, one click moves the counter to 2 without
        // reaching the interval.
        Constants.intervalInterAds = 5;
        Constants.counterInter = 1;
        // The click goes to the row's R.id.liner view, not to the row itself.
        list.getChildAt(1).findViewById(R.id.liner).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity2.class.getName(), intent.getComponent().getClassName());
        assertEquals("2 Forest Pines", intent.getStringExtra("nid") + " " + intent.getStringExtra("name") + " " + intent.getStringExtra("text"));
        assertEquals(2, Constants.counterInter);

        // After updateList with the old list and one new model, only that model's row remains.
        adapter.updateList(items, new ItemModel("4", "Maps", "North", "sea.png", null));
        AppStart.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Maps"), AppStart.rows(list));
    }

    @Test
    public void navigationRowsLinkToTheStore() throws Exception {
        // The second app has an empty package, so its row is hidden and rows skips it.
        AdapterNavigation adapter = new AdapterNavigation(activity, Arrays.asList(new ItemModel("", "Notes", "", "notes.png", "com.example.notes"),
                new ItemModel("", "Soon", "", "maps.png", "")));
        show(adapter);
        assertEquals(Arrays.asList("Notes"), AppStart.rows(list));
        // A row hidden for an app with no package shows again when reused for one that has a package.
        AdapterNavigation.MainHolder reused = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(reused, 1);
        adapter.onBindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.linearLayout.getVisibility());
        list.getChildAt(0).performClick();
        // By default a click opens the market URI for the app's package.
        assertEquals("market://details?id=com.example.notes", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no store app, the web store page opens instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) above makes startActivity throw for any intent that nothing
        // resolves, which here is the market link; this web intent is the one given a resolver.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.notes"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web store intent can now be started, so the second click must fall back to it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        list.getChildAt(0).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
