// Stand-in for the MoPub SDK's banner view, not served here: it takes its ad unit and size,
// serves no ad and so stays empty.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {
        HEIGHT_50, HEIGHT_250
    }

    public String adUnitId;
    public MoPubAdSize adSize;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * This only clears the child views and requests nothing; MoPub's loadAd fetches a banner for
     * the set ad unit and size.
     */
    public void loadAd() {
        removeAllViews();
    }

    public void destroy() {
        removeAllViews();
    }
}
