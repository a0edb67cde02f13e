// Stand-in for the MoPub SDK's MoPub, not served here: initialising reports completion to the
// listener at once.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    /**
     * The context and configuration are ignored here, whereas MoPub initialises first and calls
     * back later.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        listener.onInitializationFinished();
    }
}
