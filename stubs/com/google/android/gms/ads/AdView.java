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
                if (AdRequest.loads(adUnitId)) {
                    setText("Test banner " + adUnitId);
                    if (adListener != null) adListener.onAdLoaded();
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(1);
                }
            }
        });
    }
}
