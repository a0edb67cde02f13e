// Stand-in for the Google Mobile Ads SDK's AdListener (compiled name h.g.b.a.a.c), not served
// here: c(error) tells that an ad failed to load.
package h.g.b.a.a;

public abstract class c {
    public void c(l_2 adError) {}
}
