package privobex;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Short name under which the code knows the image loader: hands on to Glide's with, load and into. */
public class rp {

    private final Context context;
    private Integer resId;

    private rp(Context context) {
        this.context = context;
    }

    public static rp a(Context context) {
        return new rp(context);
    }

    public rp a(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void a(ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
