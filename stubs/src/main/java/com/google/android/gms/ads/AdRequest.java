/*
 * Stand-in for the ads SDK's ad request (an ad service, not rebuilt). It carries nothing: no ad
 * is fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code reported when there is no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
