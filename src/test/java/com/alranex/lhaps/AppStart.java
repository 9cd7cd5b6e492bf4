package com.alranex.lhaps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Activity.MainActivity;
import com.alranex.lhaps.Classes.Utils;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * The app's start here: `mvn test -Dtest=AppStart` starts the content server from stubs/, points
 * Constants at it, runs the launcher in Robolectric and prints the rows that its screen shows.
 * The tests use its steps too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AppStart {
    /** Starts the content server and points Constants and Picasso (the host's part) at it. */
    public static HttpServer serve() throws Exception {
        HttpServer server = ContentServer.start();
        Constants.adminka = Utils.encode(ContentServer.base(server));
        Constants.urlContent = Utils.encode(ContentServer.base(server) + ContentServer.ARTICLES + "?category=1");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alranex.lhaps.com.squareup.picasso");
        return server;
    }

    /** Runs the main looper, as the device would, until done holds or five seconds pass. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The launcher, once its lists are filled or a dialog has replaced them. */
    public static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView navigation = activity.findViewById(R.id.navigation);
        idleUntil(() -> navigation.getChildCount() > 0 || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return activity;
    }

    /** The text of each row that a list shows: an article's or app's name, an ad's headline. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.textView) != null ? row.findViewById(R.id.textView) : row.findViewById(R.id.ad_headline);
            if (row.getVisibility() == View.VISIBLE) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serve();
        MainActivity activity = launch();
        System.out.println("Articles: " + rows(activity.findViewById(R.id.list)));
        System.out.println("Navigation: " + rows(activity.findViewById(R.id.navigation)));
        server.stop(0);
    }
}
