package com.facebook.ads;

/** Stand-in for the Facebook network's ad size. */
public class e {

    public static final e e = new e();
}
