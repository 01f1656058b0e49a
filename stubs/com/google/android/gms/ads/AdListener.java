// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the callbacks the app
// overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }
}
