// Stand-in for the Google Mobile Ads SDK's NativeAd (compiled name h.g.b.a.a.a0.b) and its
// OnNativeAdLoadedListener (b.c); the stand-in SDK never loads one.
package h.g.b.a.a.a0;

public abstract class b {
    public interface c {
        void a(b nativeAd);
    }

    public abstract void a();
}
