/*
 * Defines the pencil colours the drawing screen offers, each stored as a packed ARGB int. The
 * seven tinted colours use alpha 200 of 255, so their strokes are slightly see-through.
 */
package com.renvenia.germanwriting;

import android.graphics.Color;

public enum PencilColour {
    DARK_GREEN(Color.argb(200, 19, 141, 117)),
    LIGHT_GREEN(Color.argb(200, 88, 214, 141)),
    YELLOW(Color.argb(200,255, 255,41)),
    BLUE(Color.argb(200,46, 134, 193)),
    RED(Color.argb(200,231, 76, 60)),
    LIGHT_BLUE(Color.argb(200,6, 219, 248)),
    ORANGE(Color.argb(200,255, 165,0)),
    WHITE(Color.WHITE),
    BLACK(Color.BLACK),
    ;
    private final int color;
    PencilColour(int color) {
        this.color = color;
    }
    public int getColor() {
        return color;
    }
}
