/*
 * Toast helper whose show methods only log the text under the TToast tag, with a separately cached
 * toast that can be rebuilt or cleared.
 */
package marble.blast.zuma.zumla.shooter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class MarbleBall {

    private static Toast cachedToast;

    public static void show(final Context context, final String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }


    public static void show(final Context context, final String text, final int duration) {
        Log.e("TToast", "toast msg: "+text);
    }



    private static Toast getBuild(Context context) {
        // A null context returns the cached toast, which may be null; otherwise a new toast is
        // built from the application context and replaces the cache.
        if (context == null) {
            return cachedToast;
        }

        cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);

        return cachedToast;
    }

    /**
     * 重置缓存
     */
    public static void reset(){
        cachedToast = null;
    }

}
