// Stand-in for the material theme overlay helper (outside code): the app's styles give no overlay,
// so the context comes back as it is.
package c.b.b.b.a0.a;

import android.content.Context;
import android.util.AttributeSet;

public class a_2 {
    public static Context a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
