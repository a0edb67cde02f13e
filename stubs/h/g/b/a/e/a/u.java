// Stand-in for the Google Mobile Ads SDK's remote interstitial (compiled name h.g.b.a.e.a.u): it
// keeps the full-screen content callback registered through p2.
package h.g.b.a.e.a;

import android.os.RemoteException;

public class u {
    public c callback;

    public void p2(c callback) throws RemoteException {
        this.callback = callback;
    }
}
