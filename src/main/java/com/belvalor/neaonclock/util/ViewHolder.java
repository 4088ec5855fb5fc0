package com.belvalor.neaonclock.util;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class used to decrease the number of calls findViewById().
 */
final class ViewHolder {
    /**
     * Filled once per inflated row and stored as its tag.
     */
    TextView label;
    ImageView checkBox;
}
