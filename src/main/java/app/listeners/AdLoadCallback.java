package app.listeners;

import android.os.RemoteException;
import android.util.Log;

import com.selvabex.freevpn.view.MainActivity;

import g.z.t;

import h.g.b.a.e.a.u;
import h.g.b.a.e.a.ua;

/**
 * Stores a loaded ad on the activity and attaches an AdShowCallback to it.
 */
public class AdLoadCallback extends h.g.b.a.a.y.b {
    public final MainActivity activity;
    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.g.b.a.a.l_2 error) {
        Log.d("...admob", error.b_3);
        activity.adManager = null;
    }

    @Override
    public void b(Object ad) {
        activity.adManager = (h.g.b.a.a.y.a) ad;
        Log.d("...admob", "onAdLoaded");

        AdShowCallback showCallback = new AdShowCallback(this);
        ua adImpl = (ua) activity.adManager;
        // Registers the show callback on the loaded ad
        try {
            u remote = adImpl.c;
            // If c is null the show callback is never registered, and a RemoteException is only
            // logged.
            if (remote != null) {
                remote.p2(new h.g.b.a.e.a.c(showCallback));
            }
        } catch (RemoteException e) {
            t.v4("#007 Could not call remote method.", e);
        }
    }
}
