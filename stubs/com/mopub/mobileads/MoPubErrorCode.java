// Stand-in for the MoPub SDK's MoPubErrorCode, not served here.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only NO_FILL exists here; MoPub defines many more error codes.
     */
    NO_FILL
}
