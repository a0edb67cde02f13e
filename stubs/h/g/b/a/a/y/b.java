// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (compiled name
// h.g.b.a.a.y.b): a(error) when loading failed, b(ad) with the loaded ad.
package h.g.b.a.a.y;

public abstract class b {
    public abstract void a(h.g.b.a.a.l_2 error);

    public abstract void b(Object ad);
}
