/*
 * Stand-in for the ad SDK, which no public registry serves: it loads and shows nothing. Only the
 * members the app calls are here.
 */
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
