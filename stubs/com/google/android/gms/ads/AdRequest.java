package com.google.android.gms.ads;

/** Stand-in for an ad request, with its Builder; ads are services that are not rebuilt here. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
