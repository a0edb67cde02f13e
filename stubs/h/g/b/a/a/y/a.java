// Stand-in for the Google Mobile Ads SDK's InterstitialAd (compiled name h.g.b.a.a.y.a), not
// served here. load answers every request with a failure through the callback: no ad is served.
package h.g.b.a.a.y;

import android.app.Activity;
import android.content.Context;

import h.g.b.a.e.a.m1;

public abstract class a {
    public static void load(Context context, String adUnitId, m1 request, b callback) {
        callback.a(new h.g.b.a.a.l_2("No ad to show."));
    }

    public abstract void show(Activity activity);
}
