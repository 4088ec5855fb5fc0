package com.belvalor.neaonclock.util;

/**
 * Item of text styles.
 */
public final class TextStyleItem {
    /**
     * Label shown in the list row; read directly by TextStyleAdapter within the package.
     */
    String text;
    public TextStyleItem(String text) {
        this.text = text;
    }

}
