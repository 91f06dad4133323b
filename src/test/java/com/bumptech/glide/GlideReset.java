package com.bumptech.glide;

/** Glide's instance is static and outlives a test: this drops it between tests. */
public class GlideReset {

    public static void tearDown() {
        Glide.tearDown();
    }
}
