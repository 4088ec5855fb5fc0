package com.belvalor.neaonclock.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A clickable row of the settings screen.
 */
public class CheckableRelativeLayout extends RelativeLayout {

    /**
     * This two-argument constructor lets layouts inflate the row from XML.
     */
    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
