// Stand-in for the StartApp SDK's banner: no network; once attached it asks for an ad and answers
// on the main looper, with a line of text when the SDK has an app id.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends TextView {
    private final BannerListener listener;
    private boolean asked;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (asked) return;
        asked = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (StartAppSDK.isInitialized()) {
                    Log.i("StartApp", "banner received");
                    setText("Test banner");
                    listener.onReceiveAd(Banner.this);
                } else {
                    Log.i("StartApp", "banner failed: no app id");
                    listener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }
}
