package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook network's rectangle ad view: an empty view that loads nothing. */
public class f extends View {

    public f(Context context, String placementId, e size) {
        super(context);
    }

    public void a() {
    }
}
