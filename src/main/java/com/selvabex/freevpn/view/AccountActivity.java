/*
 * Runs the account screen: it loads a MoPub banner, offers rate and share actions, shows
 * placeholder toasts for the two points buttons and keeps a night-mode switch. The switch state
 * lives in the boolean "editor" of SharedPrefsHolder's preferences. On create it sets the local
 * night mode and the background images from that value; each toggle then rewrites "editor",
 * applies the mode and stores "mark" as "night" or "day" in the "key" file, where AboutActivity
 * and FaqActivity read it. Back returns to MainActivity, and onDestroy releases the banner.
 */
package com.selvabex.freevpn.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.prefs.SharedPrefsHolder;

import com.selvabex.freevpn.R;
import com.mopub.mobileads.MoPubView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class AccountActivity extends AppCompatActivity {

    public TextView pointsGetView, pointsExchangeView, rateView, shareView,nightView;
    public SwitchCompat switchView;
    public SharedPrefsHolder preferences;
    public ImageView dayBackground,nightBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);


        switchView = findViewById(R.id.switchh);
        dayBackground = findViewById(R.id.day_bg);
        nightBackground = findViewById(R.id.night_bg);
        rateView = findViewById(R.id.rate);
        shareView = findViewById(R.id.share);
        nightView = findViewById(R.id.night);
        pointsGetView = findViewById(R.id.poinget);
        pointsExchangeView = findViewById(R.id.poinex);
        // The banner is kept only in this local variable, so onDestroy finds it again by the same
        // view id; both places must use the same id.
        MoPubView adView = findViewById(R.id.adview);
        adView.setAdUnitId(getResources().getString(R.string.mopub_banner));
        adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);
        // The banner loads on every visit, with no check of any stored preference.
        adView.loadAd();

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market: URI goes to an installed store app. If no app can handle it,
                // startActivity throws ActivityNotFoundException, and the catch opens the same
                // package id as a Google Play web page instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it,
                // and NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK );
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + ( getPackageName() ) ) ) );
                }
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Download App");
                // The shared text is a fixed store address with the package id written out, not
                // built from getPackageName() as in the rate action.
                String link = "https://play.google.com/store/apps/details?id=com.selvabex.freevpn";
                intent.putExtra(Intent.EXTRA_TEXT, link);
                // createChooser makes the system show an app picker every time instead of reusing
                // a default sharing app.
                startActivity(Intent.createChooser(intent, "Share using"));

            }
        });

        pointsGetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AccountActivity.this,"Available on next update",Toast.LENGTH_SHORT).show();
            }
        });

        pointsExchangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AccountActivity.this,"Available on next update",Toast.LENGTH_SHORT).show();
            }
        });

        preferences = new SharedPrefsHolder(this);

        // Both the night mode and the background come from "editor", which defaults to false (day)
        // on first run. In day mode the two background images keep the visibility the layout gives
        // them.
        if (preferences.sharedPreferences.getBoolean("editor", false)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            dayBackground.setVisibility(View.GONE);
            nightBackground.setVisibility(View.VISIBLE);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The switch is checked before its listener is attached, so restoring the saved state does
        // not fire onCheckedChanged and rewrite the preferences.
        if (preferences.sharedPreferences.getBoolean("editor", false)) {
            switchView.setChecked(true);
        }

            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Each branch keeps two stores in step: "editor" in the holder's
                        // preferences drives this screen, while "mark" in the "key" file drives
                        // the backgrounds of other screens. apply() queues both writes
                        // asynchronously.
                        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                        editor.putBoolean("editor", true);
                        editor.apply();
                        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        dayBackground.setVisibility(View.GONE);
                        nightBackground.setVisibility(View.VISIBLE);
                        SharedPreferences.Editor myEditor = getSharedPreferences("key", MODE_PRIVATE).edit();
                        myEditor.putString("mark","night");
                        myEditor.apply();
                    } else {
                        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                        editor.putBoolean("editor", false);
                        editor.apply();
                        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        SharedPreferences.Editor myEditor = getSharedPreferences("key", MODE_PRIVATE).edit();
                        myEditor.putString("mark","day");
                        myEditor.apply();
                    }
                }
            });


    }

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this screen, instead of returning to
        // whatever was below it.
        Intent intent = new Intent(AccountActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        ((MoPubView) findViewById(R.id.adview)).destroy();
        super.onDestroy();
    }
}
