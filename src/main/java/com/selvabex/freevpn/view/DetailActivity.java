/*
 * Shows a web page whose address arrives in the intent's "link" extra, with a progress bar that
 * appears while a page loads and hides when it finishes. It also loads a MoPub banner. Only when
 * the "key" preferences hold "commercial" equal to "yes" and "subscribe" in "MyPref" is not true
 * does it request a native ad and place it in the template view. AboutActivity and ConfigActivity
 * start it with the privacy or terms address.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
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

public class DetailActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public RelativeLayout bannerMenu;
    public String commercial,nativeId;
    public SharedPreferences preferences,myPreferences;
    public boolean subscribed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        myPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // "subscribe" defaults to false, so a missing value does not skip the native ad.
        subscribed = myPreferences.getBoolean("subscribe",false);
        MoPubView adView = findViewById(R.id.adview);
        adView.setAdUnitId(getResources().getString(R.string.mopub_banner));
        adView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        // The banner loads regardless of "commercial" or "subscribe"; only the native ad checks
        // them.
        adView.loadAd();
        preferences = getSharedPreferences("key",  Context.MODE_PRIVATE);
        // With the empty default the commercial check below fails, so no native ad is requested
        // unless "commercial" is stored as exactly "yes".
        commercial = preferences.getString("commercial","");
        nativeId = preferences.getString("nativeid","");

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webview);
        bannerMenu = findViewById(R.id.banner_menu);

        if (commercial.equals("yes")){
            if (!subscribed){
                // the native ad is requested once the ads SDK has finished initializing
                t.R(this, new h.g.b.a.a.w.c() {
                    @Override
                    public void a(h.g.b.a.a.w.b initializationStatus) {
                        // The loader uses the stored "nativeid" as its unit, and an empty value is
                        // passed on as it is.
                        d.a builder = new d.a(DetailActivity.this, nativeId);
                        builder.b(new h.g.b.a.a.a0.b.c() {
                            @Override
                            public void a(h.g.b.a.a.a0.b nativeAd) {
                                Log.d("ContentValues", "nativeadLoaded");
                                // The ad can arrive after the user has left. In that case
                                // nativeAd.a() is called, and the method returns before looking up
                                // views in a destroyed activity.
                                if (isDestroyed()) {
                                    nativeAd.a();
                                    return;
                                }
                                TemplateStyles templateStyles = new TemplateStyles();
                                // The template is made visible only once an ad is delivered; until
                                // then it keeps the visibility set in the layout.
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
                        // A RemoteException here is only logged through t.o4, and the load below
                        // still runs.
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
                            // A RemoteException when starting the load is logged through t.Z3, and
                            // the screen continues without a native ad.
                            adLoader.c.Y(adLoader.a.a(adLoader.b, request));
                        } catch (RemoteException e) {
                            t.Z3("Failed to load ad.", e);
                        }
                    }
                });
            }
        }

        WebSettings webSettings = webView.getSettings();

        // JavaScript and DOM storage let script-driven pages work, while the two file-URL settings
        // below stop pages loaded from file URLs from reading other files or other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        // getExtras() returns null when no extras were sent, so every caller must pass the "link"
        // extra.
        String website = getIntent().getExtras().getString("link");
        webView.loadUrl(website);
        // Setting a WebViewClient keeps followed links inside this WebView, and its callbacks show
        // and hide the progress bar for each page that starts and finishes loading.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

        });




    }



}
