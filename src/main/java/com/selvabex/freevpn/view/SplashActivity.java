/*
 * Splash screen that starts three ad SDKs and begins loading an interstitial in onCreate, then
 * shows the logo and a version line. 2500 ms after onStart it shows the interstitial if that is
 * ready, animates the logo, version text and background off screen, and gives the pager a
 * three-page onboarding adapter. The interstitial callbacks are empty, so the isReady check alone
 * decides whether the ad appears.
 */
package com.selvabex.freevpn.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.freevpn.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import androidx.fragment.app.FragmentPagerAdapter;

import app.listeners.SplashSdkInitListener;
import app.onboarding.OnBoardingFragment1;
import app.onboarding.OnBoardingFragment2;
import app.onboarding.OnBoardingFragment3;

public class SplashActivity extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {
    public IntroPagerAdapter pagerAdapter;
    public ViewPager pager;
    public View backgroundView;
    public ImageView logoView;
    public TextView versionText;
    public String versionName;
    /**
     * Being static, the field outlives this activity instance, and each onCreate replaces it with
     * a new interstitial.
     */
    public static MoPubInterstitial interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The completion callback is empty, so nothing waits on the result of this initialization.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        AudienceNetworkAds.initialize(this);
        SdkConfiguration config = new SdkConfiguration.Builder("").build();
        MoPub.initializeSdk(this, config, new SplashSdkInitListener(SplashActivity.this));

        interstitial = new MoPubInterstitial(this,getResources().getString(R.string.mopub_interstitial));
        interstitial.setInterstitialAdListener(this);
        // Loading starts at creation so the ad has a chance to be ready by the 2500 ms mark; if it
        // is not, the splash goes on without it.
        interstitial.load();

        versionText = findViewById(R.id.text_version);
        backgroundView = findViewById(R.id.backsplash);
        logoView = findViewById(R.id.logo);
        pager = findViewById(R.id.pager);
        // The version shown is this fixed string and is not read from the installed package.
        versionName = "0.1.4";
        versionText.setText("Version " + versionName);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so this is posted again each time. The
        // pending callback is not removed when the activity stops; once the pager has its adapter,
        // a later run leaves the onboarding page and the ad as they are.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pagerAdapter != null) {
                    return;
                }
                if(interstitial.isReady()){
                    interstitial.show();
                }

                // A 10000 px offset down for the logo and text and 30000 px up for the background,
                // each over 1000 ms, carries all three off screen.
                logoView.animate().translationY(10000).setDuration(1000);
                versionText.animate().translationY(10000).setDuration(1000);
                backgroundView.animate().translationY(-30000).setDuration(1000);
                pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
                pager.setAdapter(pagerAdapter);
            }
        }, 2500);
    }
    /**
     * The count of 3 matches the three cases in getItem, so positions 0 to 2 always get a
     * fragment.
     */
    public class IntroPagerAdapter extends FragmentPagerAdapter {
        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // so each page is created once and then reused.
            switch (position) {
                case 0:
                    return new OnBoardingFragment1();
                case 1:
                    return new OnBoardingFragment2();
                case 2:
                    return new OnBoardingFragment3();
            }
            return null;
        }
    }

    /**
     * Ad outcomes are not tracked; the delayed runnable checks isReady instead.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }
}
