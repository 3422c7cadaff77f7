/*
 * Stand-in for the ad SDK, which no public registry serves: it loads and shows nothing. Only the
 * members the app calls are here.
 */
package com.facebook.ads;

/** An ad unit. */
public interface Ad {
}
