// Stand-in for the Google Mobile Ads SDK's LoadAdError (compiled name h.g.b.a.a.l_2), not served
// here: b_3 is the error's message.
package h.g.b.a.a;

public class l_2 {
    public final String b_3;

    public l_2(String message) {
        this.b_3 = message;
    }
}
