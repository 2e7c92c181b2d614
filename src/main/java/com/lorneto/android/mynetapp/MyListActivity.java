/*
 * Shows a list screen with a toolbar as its action bar, and its back icon simply closes the
 * screen.
 */
package com.lorneto.android.mynetapp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MyListActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);

        toolbar = findViewById(R.id.toolbar_mylist);
        setSupportActionBar(toolbar);

        findViewById(R.id.iv_timeline_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
