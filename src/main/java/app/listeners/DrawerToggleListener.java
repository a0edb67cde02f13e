package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.selvabex.freevpn.view.MainActivity;

public class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The interstitial shows only when it is ready and the count is exactly 3, and the count
        // then resets to 1. Example: 1 → 2 → 3, then a ready click shows it.
        if (activity.interstitialAd.isReady() && activity.adShowCount == 3) {
            activity.interstitialAd.show();
            activity.adShowCount = 1;
        } else {
            activity.adShowCount = activity.adShowCount + 1;
        }
        // Close the drawer if it is open, else open it
        DrawerLayout drawerLayout = activity.drawerLayout;
        // A missing start drawer counts as closed, so openDrawer below then throws
        // IllegalArgumentException ("No drawer view found with gravity LEFT").
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
            return;
        }
        drawerLayout.openDrawer(GravityCompat.START, true);
    }
}
