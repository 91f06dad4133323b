package privobex;

import android.content.Context;

/**
 * Stand-in for the interstitial ad, a service that is not rebuilt here. It counts as loaded as
 * soon as a request is given; showing it shows nothing and closes it at once, as a closed ad
 * would, so that the listener's close handler runs.
 */
public class bbs {

    private bbm listener;
    private boolean loaded;

    public bbs(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(bbo request) {
        loaded = true;
    }

    public void a(bbm listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
