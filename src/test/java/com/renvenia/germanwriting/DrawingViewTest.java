/*
 * Checks where DrawingView puts the bottom of a drawn "A" for two different sets of drawText
 * arguments. Each time it draws onto a cleared 1000×1000 view, renders the view into a bitmap and
 * finds the lowest dark row, which must be 560 give or take 2 both times.
 */
package com.renvenia.germanwriting;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {
    @Test
    public void oversizedTextAndTallViewsDrawTheGlyphAtSizeSevenHundred() {
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication(), null);
        // Gives the view its size; before layout its width and height are zero, and createBitmap
        // rejects a zero size.
        view.layout(0, 0, 1000, 1000);
        view.clearCanvas(5);
        view.drawText("A", 1000, 1000, 2000, Font.LONDRINA_OUTLINE);
        // A delta of 2 accepts any row from 558 to 562; the -1 returned for a blank view fails.
        assertEquals(560, lowestInkedRow(view), 2);
        view.clearCanvas(5);
        // Different numeric arguments must still put the lowest ink at the same row as the first
        // draw.
        view.drawText("A", 1000, 1900, 300, Font.LONDRINA_OUTLINE);
        assertEquals(560, lowestInkedRow(view), 2);
    }

    /** The baseline of "A": the lowest row holding a dark pixel. */
    private static int lowestInkedRow(DrawingView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Scanning from the bottom up makes the first hit the lowest row; a red channel under 128
        // counts as dark.
        for (int y = bitmap.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) {
                    return y;
                }
            }
        }
        return -1;
    }
}
