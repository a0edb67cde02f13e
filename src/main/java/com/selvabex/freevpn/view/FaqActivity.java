/*
 * Shows the FAQ screen with a MoPub banner. When the "key" preferences hold "commercial" equal to
 * "yes" and "subscribe" in "MyPref" is not true, it also shows a native ad in the template view,
 * built with the same request steps as DetailActivity. Its background follows the "mark" entry
 * that AccountActivity stores, and onDestroy releases the banner.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.prefs.templates.TemplateStyles;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.admob.TemplateView;
import com.google.android.gms.internal.ads.zzagy;
import com.mopub.mobileads.MoPubView;

import androidx.appcompat.app.AppCompatActivity;
import g.z.t;

import h.g.b.a.a.d;
import h.g.b.a.a.l_2;
import h.g.b.a.e.a.l1;
import h.g.b.a.e.a.m1;

public class FaqActivity extends AppCompatActivity {

    public RelativeLayout bannerMenu;
    public ImageView backgroundView;
    public SharedPreferences preferences,myPreferences;
    public String commercial,nativeId;
    public boolean subscribed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        myPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A missing "subscribe" counts as not subscribed.
        subscribed = myPreferences.getBoolean("subscribe",false);
        MoPubView adView = findViewById(R.id.adview);
        adView.setAdUnitId(getResources().getString(R.string.mopub_banner));
        adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        // loadAd() runs on every visit; unlike the native ad, the banner does not check
        // "commercial" or "subscribe".
        adView.loadAd();
        preferences = getSharedPreferences("key", Context.MODE_PRIVATE);
        // Both values default to empty, so without a stored "commercial" of exactly "yes" the
        // native ad block below is skipped.
        commercial = preferences.getString("commercial","");
        nativeId = preferences.getString("nativeid","");
        backgroundView = findViewById(R.id.background);
        bannerMenu = findViewById(R.id.banner_menu);

        if (commercial.equals("yes")){
            if (!subscribed){
                // the native ad is requested once the ads SDK has finished initializing
                t.R(this, new h.g.b.a.a.w.c() {
                    @Override
                    public void a(h.g.b.a.a.w.b initializationStatus) {
                        // The loader targets the stored "nativeid" unit, and an empty value is
                        // passed on as it is.
                        d.a builder = new d.a(FaqActivity.this, nativeId);
                        builder.b(new h.g.b.a.a.a0.b.c() {
                            @Override
                            public void a(h.g.b.a.a.a0.b nativeAd) {
                                Log.d("ContentValues", "nativeadLoaded");
                                // If the ad arrives after this screen is destroyed, it goes to
                                // nativeAd.a(), and the method returns before any view lookup.
                                if (isDestroyed()) {
                                    nativeAd.a();
                                    return;
                                }
                                TemplateStyles templateStyles = new TemplateStyles();
                                // The template becomes visible only after an ad has been
                                // delivered.
                                TemplateView templateView = findViewById(R.id.my_template);
                                templateView.setStyles(templateStyles);

                                templateView.setVisibility(View.VISIBLE);
                                templateView.setNativeAd(nativeAd);
                            }
                        });
                        builder.c(new h.g.b.a.a.c() {

                            @Override
                            public void c(l_2 adError) {
                                Log.d("ContentValues", "nativeadLoaded");
                            }
                        });
                        // Failures to set the options or to start the load are only logged and not
                        // retried; the screen works the same without a native ad.
                        try {
                            builder.b.u3(new zzagy(4, false, -1, false, 1, null, false, 0));
                        } catch (RemoteException e) {
                            t.o4("Failed to specify native ad options", e);
                        }
                        d adLoader = builder.a();

                        l1 requestBuilder = new l1();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        m1 request = new m1(requestBuilder);

                        try {
                            adLoader.c.Y(adLoader.a.a(adLoader.b, request));
                        } catch (RemoteException e) {
                            t.Z3("Failed to load ad.", e);
                        }
                    }
                });

            }
        }

        // Reassigns the field to the same "key" file already read above for "commercial" and
        // "nativeid".
        preferences = getSharedPreferences("key",  Context.MODE_PRIVATE);
        // background drawable depends on the stored day/night mark
        String mark = preferences.getString("mark", "");
        // Any value other than "night", including the empty default, takes the day background,
        // as in AboutActivity.
        if (mark.equals("night")) {
            backgroundView.setBackgroundResource(R.drawable.bg_night);

        } else {
            backgroundView.setBackgroundResource(R.drawable.bg_day);
        }
    }

    @Override
    public void onDestroy() {
        ((MoPubView) findViewById(R.id.adview)).destroy();
        super.onDestroy();
    }
}
