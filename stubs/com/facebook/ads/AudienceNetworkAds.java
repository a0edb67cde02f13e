// Stand-in for the Audience Network SDK's AudienceNetworkAds, not served here: it notes that it
// was initialised.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean initialized;

    /**
     * This only sets the flag; Audience Network's initialize starts the SDK itself.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
