package com.facebook.ads;

/** Stand-in for the Facebook network's ad size. */
public class AdSize {

    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();
}
