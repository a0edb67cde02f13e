/*
 * Covers the screens that need no server: splash and onboarding, the config screen, the detail web
 * page, the About and FAQ backgrounds, the settings actions, the night switch and the update
 * prompt. Most tests click a view, then read back the started intent and the "key" preferences, a
 * file these screens share with the rest of the app.
 */
package com.selvabex.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AudienceNetworkAds;
import com.selvabex.freevpn.view.AboutActivity;
import com.selvabex.freevpn.view.AccountActivity;
import com.selvabex.freevpn.view.ConfigActivity;
import com.selvabex.freevpn.view.DetailActivity;
import com.selvabex.freevpn.view.FaqActivity;
import com.selvabex.freevpn.view.MainActivity;
import com.selvabex.freevpn.view.SplashActivity;
import com.selvabex.freevpn.view.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.onboarding.OnBoardingFragment1;
import app.onboarding.OnBoardingFragment3;

/** The splash, onboarding and the screens that need no server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The same "key" preferences file that ServerAdapter.select and MainActivity write the
     * "adapter" tag to.
     */
    private SharedPreferences key() {
        return app.getSharedPreferences("key", Context.MODE_PRIVATE);
    }

    /**
     * Each call takes the oldest started intent off Robolectric's queue, so calls must follow the
     * order in which activities were started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private SplashActivity splashAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 2.5 seconds without real waiting, so the splash's delayed
        // work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return splash;
    }

    @Test
    public void splashShowsVersionThenOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AudienceNetworkAds.initialized);
        assertEquals("Version 0.1.4", splash.versionText.getText().toString());
        // Right after setup the pager has no adapter yet; the onboarding pages arrive only after
        // the delay.
        assertEquals(null, splash.pager.getAdapter());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, splash.pager.getAdapter().getCount());
    }

    @Test
    public void skipAndNextLeaveOnboardingForConfig() {
        SplashActivity splash = splashAfterDelay();
        OnBoardingFragment1 first = (OnBoardingFragment1) splash.getSupportFragmentManager().getFragments().get(0);
        // The first page's button already leaves onboarding; it does not merely move to the next
        // page.
        first.next.performClick();
        assertEquals(ConfigActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("0", key().getString("value", null));

        SplashActivity again = splashAfterDelay();
        // Index 2 is the third and last page; idling lets the pager create its fragment before the
        // search below.
        again.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        OnBoardingFragment3 last = null;
        // The test does not rely on the order of the fragment list. The third page's fragment is
        // found by its type, and a missing one fails with a NullPointerException at the click.
        for (Object fragment : again.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnBoardingFragment3) {
                last = (OnBoardingFragment3) fragment;
            }
        }
        last.next.performClick();
        assertEquals(ConfigActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void configOpensLinksAndMain() {
        // The terms link comes from the "term" preference, so it is set before the screen is
        // created.
        key().edit().putString("term", "https://terms.test/").apply();
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        config.privacyView.performClick();
        // Unlike the terms link, the privacy link does not come from preferences.
        assertEquals("https://publisher.example/privacy-policy.html", next().getStringExtra("link"));
        config.termView.performClick();
        assertEquals("https://terms.test/", next().getStringExtra("link"));

        // Leaving the config screen stores "auto", so MainActivity starts on the automatic server
        // path.
        config.nextView.performClick();
        assertEquals("auto", key().getString("adapter", null));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(config.isFinishing());
    }

    @Test
    public void detailLoadsLinkWithProgressAndBanner() {
        // Set before creation; with this value the test expects the banner unit and a hidden
        // template view.
        key().edit().putString("commercial", "yes").apply();
        Intent intent = new Intent(app, DetailActivity.class).putExtra("link", "https://page.test/");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("https://page.test/", shadowOf(detail.webView).getLastLoadedUrl());
        assertEquals("banner-ad-unit", ((com.mopub.mobileads.MoPubView) detail.findViewById(R.id.adview)).adUnitId);
        assertEquals(View.GONE, detail.findViewById(R.id.my_template).getVisibility());

        // Robolectric's WebView loads nothing, so the page callbacks are called by hand to check
        // that the progress bar shows on start and hides on finish.
        shadowOf(detail.webView).getWebViewClient().onPageStarted(detail.webView, "https://page.test/", null);
        assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
        shadowOf(detail.webView).getWebViewClient().onPageFinished(detail.webView, "https://page.test/");
        assertEquals(View.GONE, detail.progressBar.getVisibility());
    }

    @Test
    public void aboutAndFaqBackgroundsFollowTheMark() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With no "mark" stored, the day background is used.
        assertEquals(R.drawable.bg_day, shadowOf(about.backgroundLayout.getBackground()).getCreatedFromResId());
        about.privacyView.performClick();
        assertEquals(DetailActivity.class.getName(), next().getComponent().getClassName());

        // Set before the next screens are created; About and FAQ both then show the night
        // background.
        key().edit().putString("mark", "night").apply();
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(R.drawable.bg_night, shadowOf(about.backgroundLayout.getBackground()).getCreatedFromResId());
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEquals(R.drawable.bg_night, shadowOf(faq.backgroundView.getBackground()).getCreatedFromResId());
        assertEquals("banner-ad-unit", ((com.mopub.mobileads.MoPubView) faq.findViewById(R.id.adview)).adUnitId);
    }

    @Test
    public void settingsRateShareAndPoints() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.rateView.performClick();
        // The first attempt is the store app's market link.
        assertEquals(Uri.parse("market://details?id=com.selvabex.freevpn"), next().getData());

        // With no store app, the https page opens instead.
        shadowOf(app).checkActivities(true);
        // With activity checking on, a start that nothing resolves throws, so the market link
        // fails. This https intent gets a resolving browser entry, and that is what opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selvabex.freevpn"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.test";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        account.rateView.performClick();
        assertEquals(web.getData(), next().getData());
        // Turned off again so that later starts in this test need no resolving activity.
        shadowOf(app).checkActivities(false);

        account.shareView.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text travels in the chooser's wrapped intent, not in the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.selvabex.freevpn", share.getStringExtra(Intent.EXTRA_TEXT));

        // Points are not available yet; the button only shows a toast.
        account.pointsGetView.performClick();
        assertEquals("Available on next update", ShadowToast.getTextOfLatestToast());

        // Back starts MainActivity and finishes this screen, rather than only popping it.
        account.onBackPressed();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void nightSwitchIsStoredAndRestored() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.switchView.setChecked(true);
        // The default is false here with assertTrue, and true below with assertFalse, so each
        // check passes only on the stored value itself, never on the default.
        assertTrue(account.preferences.sharedPreferences.getBoolean("editor", false));
        assertEquals("night", key().getString("mark", null));
        // 2 is AppCompatDelegate.MODE_NIGHT_YES, applied to this activity's delegate only.
        assertEquals(2, account.getDelegate().getLocalNightMode());

        // A fresh instance restores the switch and the night background from what was stored.
        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(reopened.switchView.isChecked());
        assertEquals(View.VISIBLE, reopened.nightBackground.getVisibility());
        assertEquals(View.GONE, reopened.dayBackground.getVisibility());

        reopened.switchView.setChecked(false);
        assertFalse(reopened.preferences.sharedPreferences.getBoolean("editor", true));
        assertEquals("day", key().getString("mark", null));
    }

    @Test
    public void updateOpensStoreOrMain() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        update.updateButton.performClick();
        assertEquals(Uri.parse("market://details?id=com.selvabex.freevpn"), next().getData());
        // Later does not just close the screen: it starts MainActivity and finishes the update
        // screen.
        update.laterButton.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(update.isFinishing());
    }
}
