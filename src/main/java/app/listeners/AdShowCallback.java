package app.listeners;

import android.util.Log;

import com.selvabex.freevpn.view.MainActivity;

public class AdShowCallback extends h.g.b.a.a.k_2 {
    public final AdLoadCallback owner;

    public AdShowCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Requests another ad through MainActivity.loadAd, and b() does the same.
     */
    @Override
    public void a() {
        Log.d("admob", "The ad was dismissed.");
        MainActivity.loadAd(owner.activity);
    }

    @Override
    public void b(h.g.b.a.a.a adError) {
        Log.d("admob", "The ad failed to show.");
        MainActivity.loadAd(owner.activity);
    }

    @Override
    public void c() {
        owner.activity.adManager = null;
        Log.d("admob", "The ad was shown.");

    }
}
