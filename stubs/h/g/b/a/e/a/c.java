// Stand-in for the Google Mobile Ads SDK's wrapper (compiled name h.g.b.a.e.a.c) that carries a
// FullScreenContentCallback to the remote ad.
package h.g.b.a.e.a;

import h.g.b.a.a.k_2;

public class c {
    public final k_2 a;

    public c(k_2 callback) {
        this.a = callback;
    }
}
