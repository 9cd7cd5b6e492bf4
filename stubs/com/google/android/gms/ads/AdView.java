// Stand-in for the Google Mobile Ads SDK's banner view: no network; a loaded banner shows a line
// of text naming its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answer(new Runnable() {
            @Override
            public void run() {
                boolean loaded = AdRequest.loads(adUnitId);
                if (loaded) setText("Test banner " + adUnitId);
                AdRequest.tell(adListener, loaded);
            }
        });
    }
}
