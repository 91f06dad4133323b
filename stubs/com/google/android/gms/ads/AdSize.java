package com.google.android.gms.ads;

/** Stand-in for the banner ad's size; ads are services that are not rebuilt here. */
public class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
