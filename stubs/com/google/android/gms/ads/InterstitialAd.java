package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the interstitial ad, a service that is not rebuilt here. It counts as loaded as
 * soon as a request is given; showing it shows nothing and closes it at once, as a closed ad
 * would, so that the listener's close handler runs.
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
