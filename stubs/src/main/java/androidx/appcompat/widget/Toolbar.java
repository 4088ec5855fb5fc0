/*
 * Stand-in for AndroidX AppCompat's Toolbar (AppCompat is not served here): the platform's
 * android.widget.Toolbar under the name the sources and layouts use.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
