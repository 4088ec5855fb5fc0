/*
 * Stand-in for AndroidX AppCompat's activity, under the shortened name the shrunk sources call
 * (AppCompat is not served here). It hands on to the platform Activity's action bar.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class m extends Activity {

    /** Makes the toolbar the action bar (setSupportActionBar). */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar (getSupportActionBar). */
    public a_2 q() {
        return new a_2(getActionBar());
    }
}
