/*
 * Builds the server screen's pager and tabs. The subscriber or free setup is picked from the
 * "subscribe" flag in the "MyPref" preferences, a different file from the "key" preferences used
 * by the server lists.
 */
package com.selvabex.freevpn.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvabex.freevpn.R;
import com.selvabex.freevpn.adapter.ViewPagerAdapterFree;
import com.selvabex.freevpn.adapter.ViewPagerAdapterPaid;

import app.listeners.SetupPagerFreeTask;
import app.listeners.SetupPagerPaidTask;

/**
 * Server tabs: "Free", and "Premium" too for a subscriber.
 */
public class ServerActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);

        if (getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("subscribe", false)) {
            // post defers the setup task until the pager is attached and the current main-thread
            // work is done, so it runs after onCreate returns.
            viewPager.post(new SetupPagerPaidTask(this, new ViewPagerAdapterPaid(getSupportFragmentManager())));
        } else {
            viewPager.post(new SetupPagerFreeTask(this, new ViewPagerAdapterFree(getSupportFragmentManager())));
        }
    }
}
