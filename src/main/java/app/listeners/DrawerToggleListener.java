package app.listeners;

import android.view.View;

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
        // 8388611 is the start gravity: close the drawer if it is open, else open it
        DrawerLayout drawerLayout = activity.drawerLayout;
        View drawer = drawerLayout.d(8388611);
        // A missing start drawer counts as closed, so the open branch below then throws.
        if (drawer != null ? drawerLayout.m(drawer) : false) {
            DrawerLayout drawerLayout2 = activity.drawerLayout;
            View drawer2 = drawerLayout2.d(8388611);
            if (drawer2 != null) {
                drawerLayout2.b(drawer2, true);
                return;
            }
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
        }
        DrawerLayout drawerLayout3 = activity.drawerLayout;
        View drawer3 = drawerLayout3.d(8388611);
        if (drawer3 != null) {
            drawerLayout3.o(drawer3, true);
            return;
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
    }
}
