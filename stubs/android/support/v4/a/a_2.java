// Stand-in for the support library's ContextCompat (obfuscated as a): a(Context, int) gives the
// Drawable of a resource.
package android.support.v4.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
