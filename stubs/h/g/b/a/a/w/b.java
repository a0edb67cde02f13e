// Stand-in for the Google Mobile Ads SDK's InitializationStatus (compiled name h.g.b.a.a.w.b).
package h.g.b.a.a.w;

public class b {
}
