// Stand-in for the Google Mobile Ads SDK's ad request (compiled name h.g.b.a.e.a.m1).
package h.g.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class m1 {
    public final List<String> testDevices;

    public m1(l1 builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
