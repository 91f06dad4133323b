package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook network's rectangle ad view: an empty view that loads nothing. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
