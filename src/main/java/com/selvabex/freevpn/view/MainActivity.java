/*
 * Runs the main screen. It initialises the MoPub SDK and requests interstitials, settles which
 * server is current, and wires the connect button and the side-drawer entries. The current server
 * is a static field that outlives this activity, while the "adapter" entry in the "key"
 * preferences tells the connection task how to get that server's config. Connecting runs
 * ApiFetchTask on a new thread; disconnecting goes through a confirmation dialog to disconnectVpn.
 */
package com.selvabex.freevpn.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.selvabex.freevpn.R;
import com.selvabex.freevpn.browser.activity.BrowserActivity;
import com.selvabex.freevpn.model.Server;

import app.listeners.AdLoadCallback;
import app.listeners.ApiFetchTask;
import app.listeners.DialogNoOpListener;
import app.listeners.DialogPositiveListener;
import app.listeners.DrawerSlideListener;
import app.listeners.DrawerToggleListener;
import app.listeners.SdkInitListener;

import h.g.b.a.e.a.l1;
import h.g.b.a.e.a.m1;

/**
 * The main screen: connects to the chosen server, or to the automatic one, and opens the other
 * screens from its side drawer.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Null until AdLoadCallback stores a loaded interstitial; it is checked for null before every
     * show.
     */
    public h.g.b.a.a.y.a adManager;
    public MoPubInterstitial interstitialAd;
    /**
     * Starts at 1; MainTest expects 2 after the drawer opens once.
     */
    public int adShowCount = 1;

    /** The server to connect to; it stays chosen while the app runs. */
    public static Server server;
    public SharedPreferences secondaryPrefs;
    public String adapter, decodedConfig, apiConfig, downloadedConfig;
    /**
     * Chooses what the connect button does: true asks to disconnect, false starts a connection.
     * disconnectVpn resets it.
     */
    public boolean isConnected;

    public DrawerLayout drawerLayout;
    public View bottomSheet;
    public TextView logText, serverText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SdkConfiguration config = new SdkConfiguration.Builder("").build();
        MoPub.initializeSdk(this, config, new SdkInitListener(this));
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.mopub_interstitial));
        interstitialAd.load();
        loadAd(this);

        // A server picked in ServerActivity comes with the intent. With none picked since the
        // app started, the automatic choice is used.
        Server picked = (Server) getIntent().getSerializableExtra("server");
        if (picked != null) {
            server = picked;
        } else if (server == null) {
            server = new Server(null, "Auto Select", null, null);
            // Auto Select carries no ovpn value, so this stored "auto" tag is what the connection
            // task goes by. A picked server gets its tag from ServerAdapter.select instead.
            getSharedPreferences("key", MODE_PRIVATE).edit().putString("adapter", "auto").apply();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        bottomSheet = findViewById(R.id.content);
        logText = findViewById(R.id.log_text);
        serverText = findViewById(R.id.server_name);
        serverText.setText(server.getCountry());

        findViewById(R.id.menu).setOnClickListener(new DrawerToggleListener(this));
        drawerLayout.addDrawerListener(new DrawerSlideListener(this));

        findViewById(R.id.connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When connected, nothing stops until the user confirms in the dialog; Cancel
                // leaves the connection as it is.
                if (isConnected) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setMessage("Disconnect from the VPN?")
                            .setPositiveButton("Disconnect", new DialogPositiveListener(MainActivity.this))
                            .setNegativeButton("Cancel", new DialogNoOpListener(MainActivity.this))
                            .show();
                } else {
                    // The interstitial is shown only if one has loaded; the connection starts
                    // either way.
                    if (adManager != null) {
                        adManager.show(MainActivity.this);
                    }
                    // ApiFetchTask runs on its own thread, so any download it makes stays off the
                    // main thread.
                    new Thread(new ApiFetchTask(MainActivity.this)).start();
                }
            }
        });

        open(R.id.nav_servers, ServerActivity.class);
        open(R.id.nav_browser, BrowserActivity.class);
        open(R.id.nav_settings, AccountActivity.class);
        open(R.id.nav_about, AboutActivity.class);
        open(R.id.nav_faq, FaqActivity.class);
        open(R.id.nav_update, UpdateActivity.class);
    }

    /**
     * Binds one drawer entry so that each click starts a new instance of its screen; screen is
     * final so the anonymous listener can capture it.
     */
    private void open(int entry, final Class<?> screen) {
        findViewById(entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * Requests an interstitial; AdLoadCallback keeps it in adManager once it has loaded.
     */
    public static void loadAd(MainActivity activity) {
        // It is static and takes the activity explicitly, so code holding only a MainActivity
        // reference can request the next interstitial.
        h.g.b.a.a.y.a.load(activity, "interstitial-ad-unit", new m1(new l1()), new AdLoadCallback(activity));
    }

    /**
     * Clears isConnected, so the next connect click starts a connection instead of showing the
     * dialog.
     */
    public void disconnectVpn() {
        h.g.b.b.e0.d.stop(this);
        isConnected = false;
        logText.setText(R.string.disconnected);
    }
}
