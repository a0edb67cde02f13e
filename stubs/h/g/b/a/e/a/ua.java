// Stand-in for the Google Mobile Ads SDK's interstitial implementation (compiled name
// h.g.b.a.e.a.ua). Showing it tells the registered callback that it was shown, then dismissed.
package h.g.b.a.e.a;

import android.app.Activity;

public class ua extends h.g.b.a.a.y.a {
    public u c = new u();

    @Override
    public void show(Activity activity) {
        if (c.callback != null) {
            c.callback.a.c();
            c.callback.a.a();
        }
    }
}
