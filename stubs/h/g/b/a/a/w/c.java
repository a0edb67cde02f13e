// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (compiled name
// h.g.b.a.a.w.c).
package h.g.b.a.a.w;

public interface c {
    void a(b initializationStatus);
}
