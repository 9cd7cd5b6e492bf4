/*
 * The launcher screen: onCreate stores the package name, starts the interstitial and banner ads,
 * then either shows the no-connection dialog or puts up a progress dialog and fetches two JSON
 * lists on a background thread. readItems turns each response into ItemModel rows, and both
 * results go back to the UI thread in showContent. showContent fills the article list through
 * AdapterMainNew, asks AdsSettings to splice native ads into that same list, and fills the
 * navigation list. The options menu holds the developer entry, plus the bonus entry while
 * Constants.showBonusButton holds.
 */
package com.alranex.lhaps.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Adapters.AdapterMainNew;
import com.alranex.lhaps.Adapters.AdapterNavigation;
import com.alranex.lhaps.Classes.AdsSettings;
import com.alranex.lhaps.Classes.Utils;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.Models.ItemModel;
import com.alranex.lhaps.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: ads, then the articles and the navigation apps from the content server, read off
 * the main thread while a progress dialog shows.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Menu item ids, added in onCreateOptionsMenu and matched in onOptionsItemSelected, so the two
     * must stay distinct.
     */
    private static final int MENU_DEVELOPER = 1;
    private static final int MENU_BONUS = 2;
    /**
     * Set only on the online path, which is the only path that reaches showContent, where it is
     * dismissed or handed on.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stored first, so later code that reads Constants.pakage finds the app id that
        // ScreensTest expects.
        Constants.pakage = getPackageName();
        AdsSettings.loadAdsInter(this);
        AdsSettings.bannerSmallLoad(this, findViewById(R.id.banner));
        // The ads were requested above, so they are asked for even when this check fails; the
        // early return leaves both lists empty.
        if (!Utils.isInternet(this)) {
            Utils.dialogNoConnect(this, null);
            return;
        }
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        // Both fetches run one after the other on this thread, which keeps the network calls off
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ItemModel> articles = readItems(Utils.decode(Constants.urlContent));
                final List<ItemModel> apps = readItems(Utils.decode(Constants.adminka) + Constants.urlRandomApps);
                // Views may only be touched on the UI thread, so showContent is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showContent(articles, apps);
                    }
                });
            }
        }).start();
    }

    /**
     * The JSON list at url as ItemModel rows, or null when the server gives no body or no list.
     */
    static List<ItemModel> readItems(String url) {
        String content = Utils.getContent(url);
        // Utils.getContent gives null on a failed request, for example a 404, as UtilsTest shows.
        if (content == null) {
            return null;
        }
        try {
            // The body must be a top-level JSON array; any other text throws, and the whole list
            // becomes null.
            JSONArray array = new JSONArray(content);
            List<ItemModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString yields "" for an absent key, so {"name":"Notes"} becomes a row with
                // name Notes and every other field empty.
                items.add(new ItemModel(item.optString("nid"), item.optString("name"), item.optString("text"),
                        item.optString("image"), item.optString("pakageApp")));
            }
            return items;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    void showContent(List<ItemModel> articles, List<ItemModel> apps) {
        // Either list failing counts as no connection, and nothing is shown.
        if (articles == null || apps == null) {
            Utils.dialogNoConnect(this, progressDialog);
            return;
        }
        progressDialog.dismiss();
        // A List<Object> copy, so native ads can sit beside the articles without changing the
        // fetched list.
        List<Object> items = new ArrayList<Object>(articles);
        AdapterMainNew adapterMain = new AdapterMainNew(this, items);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapterMain);
        // The same items list and adapter go in, so ads inserted later appear in the shown list.
        AdsSettings.loadNativeAds(this, items, new ArrayList<UnifiedNativeAd>(), adapterMain);
        RecyclerView navigation = findViewById(R.id.navigation);
        navigation.setLayoutManager(new LinearLayoutManager(this));
        navigation.setAdapter(new AdapterNavigation(this, apps));
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of finishing at once.
        Utils.exitDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DEVELOPER, Menu.NONE, R.string.menu_developer);
        // Read each time the menu is built, so flipping the flag changes the next menu.
        if (Constants.showBonusButton) {
            menu.add(Menu.NONE, MENU_BONUS, Menu.NONE, R.string.menu_bonus);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DEVELOPER) {
            Utils.startDeveloper(this);
        } else if (item.getItemId() == MENU_BONUS) {
            Utils.startBonusUrl(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
