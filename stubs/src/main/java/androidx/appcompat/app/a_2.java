/*
 * Stand-in for AndroidX AppCompat's action bar, under the shortened name the shrunk sources call
 * (AppCompat is not served here). It hands on to the platform's android.app.ActionBar.
 */
package androidx.appcompat.app;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setTitle */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** setDisplayHomeAsUpEnabled */
    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setElevation */
    public void a(float elevation) {
        bar.setElevation(elevation);
    }
}
