// Stand-in for the Google Mobile Ads SDK's utility class (compiled name g.z.t), which no registry
// here serves: it starts the ads SDK, which reports completion at once, and logs the SDK's errors.
package g.z;

import android.content.Context;
import android.util.Log;

public final class t {
    public static void R(Context context, h.g.b.a.a.w.c listener) {
        listener.a(new h.g.b.a.a.w.b());
    }

    public static void v4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void o4(String message, Throwable error) {
        v4(message, error);
    }

    public static void Z3(String message, Throwable error) {
        v4(message, error);
    }
}
