/*
 * Stand-in for the ad SDK, which no public registry serves: it loads and shows nothing. Only the
 * members the app calls are here.
 */
package com.facebook.ads;

import android.content.Context;

/** SDK start-up: nothing to start. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
