/*
 * Builds a WebView in code, makes it the whole screen and loads Constants.bonusUrl into it; the
 * address is read once in onCreate, so a later change applies to the next launch only.
 */
package com.alranex.lhaps.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alranex.lhaps.Constants;

/**
 * The bonus screen: shows Constants.bonusUrl in a WebView.
 */
public class Activity3 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Constants.bonusUrl);
    }
}
