/*
 * Stand-in for the ads SDK's ad request (an ad service, not served here), under the shortened
 * name the shrunk sources call. It carries nothing: no ad is fetched.
 */
package com.google.android.gms.ads;

public class d_2 {

    /** The request's builder. */
    public static class a_2 {
        /** build */
        public d_2 a() {
            return new d_2();
        }
    }
}
