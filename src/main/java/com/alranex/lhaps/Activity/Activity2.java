/*
 * Shows one article: onCreate copies the name and text extras of the starting intent into the two
 * TextViews of the activity2 layout.
 */
package com.alranex.lhaps.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alranex.lhaps.R;

/**
 * The article screen: shows the name and text extras that AdapterMain.clickNameArticle passes.
 */
public class Activity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null.
        setContentView(R.layout.activity2);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("text"));
    }
}
