// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (compiled name
// h.g.b.a.a.k_2), not served here: a() dismissed, b(error) failed to show, c() shown.
package h.g.b.a.a;

public abstract class k_2 {
    public void a() {}

    public void b(a adError) {}

    public void c() {}
}
