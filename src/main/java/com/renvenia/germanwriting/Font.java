/*
 * Font choices that drawText maps to a typeface and colour.
 */
package com.renvenia.germanwriting;

public enum Font {
    RALE_WAY(0),
    LONDRINA_OUTLINE(1);
    private final int value;

    Font(int value) {
        this.value = value;
    }

}
