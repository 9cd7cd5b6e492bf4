/*
 * Robolectric tests of Utils: fetching and posting over HTTP against a local server, the encode
 * and decode round trip, the connectivity check, the exit and no-connection dialogs, the developer
 * and bonus links, and token rotation. Each test gets a fresh Activity2 through a kept controller.
 * Link results are read from the intents that the activity records as started.
 */
package com.alranex.lhaps.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alranex.lhaps.Activity.Activity2;
import com.alranex.lhaps.Activity.Activity3;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.Models.TokensModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * The controller is kept because a recreate swaps the activity it holds, which
     * noConnectDialogRetriesOrFinishes checks.
     */
    private final ActivityController<Activity2> controller = Robolectric.buildActivity(Activity2.class).setup();
    private final Activity2 activity = controller.get();

    /** Shows the exit or the no-connection dialog on the activity and clicks one of its buttons. */
    private void click(boolean exit, Activity2 activity, int button) {
        if (exit) Utils.exitDialog(activity);
        else Utils.dialogNoConnect(activity, null);
        // Idling first makes the dialog show before its button is clicked; idling again afterwards
        // lets the click's work run.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        // Each call consumes the next started intent, so calls pair one to one with starts.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void getContentAndPosContentTalkHttp() throws Exception {
        // Port 0 takes any free port; the handler echoes a POST body, answers "body" to other
        // requests, and returns 404 for /missing.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestMethod().equals("POST") ? exchange.getRequestBody().readAllBytes() : "body".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            assertEquals("body", Utils.getContent(base + "page"));
            // A non-success status yields null rather than the body, for GET and POST alike.
            assertNull(Utils.getContent(base + "missing"));
            // The echoed request reads back exactly as text= followed by the posted value.
            assertEquals("text=Привет", Utils.posContent(base + "post", "Привет"));
            assertNull(Utils.posContent(base + "missing", "x"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void decodeReadsWhatEncodeWrites() {
        // decode must invert encode for a full URL, since AppStart stores encoded server addresses
        // that MainActivity decodes.
        assertEquals("http://127.0.0.1:8080/api?id=1", Utils.decode(Utils.encode("http://127.0.0.1:8080/api?id=1")));
    }

    @Test
    public void isInternetFollowsTheNetworks() {
        assertTrue(Utils.isInternet(activity));
        // With the default network inactive, the check must report no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertFalse(Utils.isInternet(activity));
    }

    @Test
    public void noConnectDialogRetriesOrFinishes() {
        // Retry recreates the activity, so the controller then holds a new instance that is not
        // finishing.
        click(false, activity, DialogInterface.BUTTON_POSITIVE);
        Activity2 recreated = controller.get();
        assertTrue(recreated != activity);
        assertFalse(recreated.isFinishing());
        // The negative button finishes the activity instead.
        click(false, recreated, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void exitDialogButtons() {
        Constants.pakage = "com.alranex.lhaps";
        Constants.urlDeveloper = "http://127.0.0.1/developer";
        // Interval 3 from counter 1: the positive button counts once, up to 2, and finishes the
        // activity.
        Constants.intervalInterAds = 3;
        Constants.counterInter = 1;
        click(true, activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, Constants.counterInter);
        assertTrue(activity.isFinishing());
        click(true, activity, DialogInterface.BUTTON_NEGATIVE);
        // Negative opens the store page for Constants.pakage; neutral opens
        // Constants.urlDeveloper.
        assertEquals("market://details?id=com.alranex.lhaps", nextStarted());
        click(true, activity, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("http://127.0.0.1/developer", nextStarted());
    }

    @Test
    public void startDeveloperAndBonus() {
        Constants.urlDeveloper = "http://127.0.0.1/developer";
        Utils.startDeveloper(activity);
        assertEquals("http://127.0.0.1/developer", nextStarted());
        Utils.startBonusUrl(activity);
        // The bonus link starts Activity3 rather than a browser.
        assertEquals(Activity3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextYandexKeyWrapsAndReports() {
        Constants.pakage = "com.alranex.lhaps";
        Constants.tokens.clear();
        // Three tokens from position 1: the first call moves to 2, and the second wraps to 0.
        for (int i = 0; i < 3; i++) Constants.tokens.add(new TokensModel());
        Constants.position = 1;
        Constants.number = 1;
        Utils.nextYandexKey();
        assertEquals(2, Constants.position);
        Utils.nextYandexKey();
        assertEquals(0, Constants.position);
        // number rose from 1 to 3, one step per call.
        assertEquals(3, Constants.number);
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppMetrica");
        // The last AppMetrica event must be the error-code message that names the package.
        assertTrue(events.get(events.size() - 1).msg.matches("Код ошибки: .* в приле com.alranex.lhaps"));
    }
}
