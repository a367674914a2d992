/* Stand-in for the Google Mobile Ads load error (play-services-ads is not served). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** What every load gets here: there is no ad server to fill the request. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad server: no ad to show");
    }
}
