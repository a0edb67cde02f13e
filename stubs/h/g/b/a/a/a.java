// Stand-in for the Google Mobile Ads SDK's AdError (compiled name h.g.b.a.a.a), not served here.
package h.g.b.a.a;

public class a {
    public final String message;

    public a(String message) {
        this.message = message;
    }
}
