// Stand-in for the Google Mobile Ads SDK's ad request builder (compiled name h.g.b.a.e.a.l1):
// d lists the test device ids.
package h.g.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class l1 {
    public final List<String> d = new ArrayList<>();
}
