package privobex;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Short name under which the code knows the support library's permission check. */
public class go {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
