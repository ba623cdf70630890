/*
 * Drives MainActivity through Robolectric on a 400×900 dp screen, acting only through clicks and
 * synthetic touches. Each test builds a fresh activity with start, with or without a "type" extra.
 * It then checks the text view, the drawing view rendered over white, the clips started by media
 * players, and the "Ads" log lines. The create listener queues every player in creation order, so
 * each played() consumes exactly one clip. Tests therefore call it once for every clip they do not
 * check. After each test, waitForClips joins the unnamed threads.
 */
package com.renvenia.germanwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Each job of MainActivity, started and used through its views as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class MainActivityTest {
    /**
     * Filled from whichever thread creates a player and emptied by played(). A blocking queue lets
     * played() wait across threads; JUnit makes a new instance per test, so each test starts with
     * an empty queue.
     */
    private final BlockingQueue<ShadowMediaPlayer> players = new LinkedBlockingQueue<>();
    private MainActivity activity;

    @Before
    public void tellClipLengths() {
        // Gives every source a length of 500 and no preparation delay, so a player can prepare and
        // start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Lets playaudio's unnamed threads end, so that none starts its clip in the next test. */
    @After
    public void waitForClips() throws InterruptedException {
        // "Thread-" is the default name prefix for threads created without a name; each such
        // thread gets up to 10 s to finish.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
    }

    @Test
    public void startsEachSequenceAtItsFirstEntryAndPlaysItsClip() throws Exception {
        start(null);
        assertEquals("A", shown());
        assertFalse(activity.findViewById(R.id.previous).isEnabled());
        assertEquals(R.raw.germanalphabets1, played());
        start("small");
        assertEquals("a", shown());
        assertEquals(R.raw.germanalphabets1, played());
        start("numbers");
        assertEquals("0", shown());
        assertEquals(R.raw.germannumbers1, played());
    }

    @Test
    public void lettersRunInTableOrderAndWrap() throws Exception {
        start("capital");
        // Consumes the first entry's clip so that clips[i] belongs to click i.
        played();
        StringBuilder seen = new StringBuilder();
        int[] clips = new int[30];
        // Thirty clicks pass every letter of the table once and wrap: the thirtieth shows "A"
        // again and plays germanalphabets1.
        for (int i = 0; i < 30; i++) {
            click(R.id.next);
            seen.append(shown());
            clips[i] = played();
        }
        assertEquals("ÄBßCDEFGHIJKLMNOÖPQRSTUÜVWXYZA", seen.toString());
        assertEquals(R.raw.germanalphabets27, clips[0]);
        assertEquals(R.raw.germanalphabets30, clips[2]);
        assertEquals(R.raw.germanalphabets29, clips[23]);
        assertEquals(R.raw.germanalphabets26, clips[28]);
        assertEquals(R.raw.germanalphabets1, clips[29]);
        View previous = activity.findViewById(R.id.previous);
        assertFalse(previous.isEnabled());

        // Moves to Ä and then B, consuming both clips so the next played() belongs to the previous
        // click.
        click(R.id.next);
        click(R.id.next);
        played();
        played();
        click(R.id.previous);
        assertEquals("Ä", shown());
        assertEquals(R.raw.germanalphabets27, played());
        assertTrue(previous.isEnabled());
        click(R.id.previous);
        assertEquals("A", shown());
        assertEquals(R.raw.germanalphabets1, played());
        assertFalse(previous.isEnabled());

        // From "a", next gives "ä", so small letters follow the same table order.
        start("small");
        click(R.id.next);
        assertEquals("ä", shown());
    }

    @Test
    public void numbersCountToAHundredAndWrapToZero() throws Exception {
        start("numbers");
        // Consumes the clip of "0".
        played();
        for (int i = 1; i <= 100; i++) {
            click(R.id.next);
            assertEquals(String.valueOf(i), shown());
            // numberClips is indexed by the number shown; index 100 holds germannumbers101, one
            // above the number, just as "0" plays germannumbers1.
            assertEquals(activity.numberClips[i], played());
        }
        assertEquals(R.raw.germannumbers101, activity.numberClips[100]);
        // The 101st click wraps back to "0".
        click(R.id.next);
        assertEquals("0", shown());
        assertEquals(R.raw.germannumbers1, played());
        assertFalse(activity.findViewById(R.id.previous).isEnabled());
    }

    @Test
    public void traceWriteColourCycleDrawsTheGuideOfTheShownText() {
        start(null);
        Button trace = activity.findViewById(R.id.trace);
        assertEquals("Trace", trace.getText());
        // The button text cycles Trace, Write, Colour and back to Trace, one step per click.
        trace.performClick();
        assertEquals("Write", trace.getText());
        Bitmap traced = drawing();
        // The guide shows in exact (105, 105, 105) pixels with no pure black; in the Write state
        // the drawing is all white.
        assertTrue(has(traced, Color.rgb(105, 105, 105)));
        assertFalse(has(traced, Color.BLACK));
        trace.performClick();
        assertEquals("Colour", trace.getText());
        assertTrue(blank(drawing()));
        trace.performClick();
        assertEquals("Trace", trace.getText());
        Bitmap coloured = drawing();
        assertTrue(has(coloured, Color.BLACK));

        click(R.id.next);
        Bitmap next = drawing();
        assertTrue(has(next, Color.BLACK));
        // Another text gives another drawing, and going back reproduces the first one pixel for
        // pixel.
        assertFalse(next.sameAs(coloured));
        click(R.id.previous);
        assertTrue(drawing().sameAs(coloured));
    }

    @Test
    public void eraseClearsAndRedrawsTheGuide() {
        start(null);
        // The stroke runs at y 300.25, and width() measures around row 300, which lies inside it.
        stroke(300.25f);
        assertFalse(blank(drawing()));
        click(R.id.erase);
        assertTrue(blank(drawing()));

        // One click on trace puts the guide in place; erase must restore exactly that guide, not a
        // blank view.
        click(R.id.trace);
        Bitmap guide = drawing();
        stroke(300.25f);
        assertFalse(drawing().sameAs(guide));
        click(R.id.erase);
        assertTrue(drawing().sameAs(guide));
    }

    @Test
    public void fingerLeavesAStrokeInTheCurrentColourAndWidth() {
        start(null);
        stroke(300.25f);
        // The default colour is LIGHT_BLUE and the default width is 100. The colour is blended
        // over white because the pencil colour may be translucent.
        int seen = overWhite(PencilColour.LIGHT_BLUE.getColor());
        assertEquals(100, width(drawing(), 300, seen, Color.WHITE));
    }

    @Test
    public void sizeButtonsSetTheWidthAndKeepOneForPencils() {
        start(null);
        click(R.id.pencil);
        // Pairs of button id and expected stroke width in pixels; erase between them leaves only
        // the stroke being measured.
        int[][] sizes = {{R.id.radioButton, 5}, {R.id.radioButton2, 15}, {R.id.radioButton3, 20},
                {R.id.radioButton4, 25}, {R.id.brush1, 35}, {R.id.brush2, 45}, {R.id.brush3, 100}};
        for (int[] size : sizes) {
            click(size[0]);
            stroke(300.25f);
            assertEquals(size[1], width(drawing(), 300, Color.BLACK, Color.WHITE));
            click(R.id.erase);
        }
        // The size chosen last stays for the next pencil.
        click(R.id.radioButton2);
        click(R.id.pencil);
        stroke(300.25f);
        assertEquals(15, width(drawing(), 300, Color.BLACK, Color.WHITE));
    }

    @Test
    public void pencilsSetTheirColourAndKeepTheWidthAndTheDusterPaintsWhite() {
        start(null);
        // Sets the width to 20 first; every pencil below must keep it.
        click(R.id.radioButton3);
        int[] pencils = {R.id.pencil, R.id.pencilGreen, R.id.pencilYellow, R.id.pencilBlue,
                R.id.pencilOrange, R.id.pencilRed, R.id.pencilDarkgreen, R.id.pencilLightblue};
        PencilColour[] colours = {PencilColour.BLACK, PencilColour.LIGHT_GREEN, PencilColour.YELLOW,
                PencilColour.BLUE, PencilColour.ORANGE, PencilColour.RED, PencilColour.DARK_GREEN,
                PencilColour.LIGHT_BLUE};
        for (int i = 0; i < pencils.length; i++) {
            click(pencils[i]);
            // Each stroke gets its own row, 40 apart (40.25 up to 320.25), so strokes 20 wide
            // never overlap.
            stroke(40.25f + 40 * i);
            int seen = overWhite(colours[i].getColor());
            assertEquals(colours[i].name(), 20, width(drawing(), 40 + 40 * i, seen, Color.WHITE));
        }

        // A black stroke 100 wide at row 450, then a duster stroke over it; the white band
        // measured against black is 45 rows.
        click(R.id.brush3);
        click(R.id.pencil);
        stroke(450.25f);
        click(R.id.duster);
        stroke(450.25f);
        assertEquals(45, width(drawing(), 450, Color.WHITE, Color.BLACK));
        // Choosing the duster leaves none of the pencils checked.
        for (int pencil : pencils) {
            assertFalse(((RadioButton) activity.findViewById(pencil)).isChecked());
        }
    }

    @Test
    public void speakerTurnsClipsOffAndOn() throws Exception {
        start(null);
        played();
        ImageButton speaker = activity.findViewById(R.id.speaker);
        assertIcon(android.R.drawable.ic_lock_silent_mode_off, speaker);
        // While the sound is off, the click to Ä starts no clip. If one had started, the next
        // played() would return germanalphabets27 instead of germanalphabets2.
        speaker.performClick();
        assertIcon(android.R.drawable.ic_lock_silent_mode, speaker);
        click(R.id.next);
        speaker.performClick();
        assertIcon(android.R.drawable.ic_lock_silent_mode_off, speaker);
        click(R.id.next);
        // The clip of B comes next: none was started for Ä while the sound was off.
        assertEquals(R.raw.germanalphabets2, played());
    }

    @Test
    public void adsRequestABannerAndShowAnInterstitialEveryFifthPress() {
        start(null);
        // Setup logs one banner request and one interstitial load.
        assertEquals(1, logged("banner requested"));
        assertEquals(1, logged("interstitial loaded"));
        // Brush clicks count as presses too: three brushes and one next make four presses with
        // nothing shown, and the fifth press shows the ad.
        click(R.id.brush1);
        click(R.id.brush2);
        click(R.id.brush3);
        click(R.id.next);
        assertEquals(0, logged("interstitial shown"));
        click(R.id.next);
        assertEquals(1, logged("interstitial shown"));
        click(R.id.next);
        click(R.id.next);
        click(R.id.next);
        assertEquals(2, logged("interstitial loaded"));
        // Runs the callback the load posted to the main looper, so an ad is ready again. The next
        // five presses include the tenth overall, which shows it.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 5; i++) {
            click(R.id.next);
        }
        assertEquals(2, logged("interstitial shown"));
    }

    private void start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs work posted during setup, such as the interstitial callback, before the test looks
        // at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    /** Waits for playaudio's thread to start a clip and returns the clip's resource. */
    private int played() throws InterruptedException {
        // Waits up to 10 s for the next created player, then checks its state every 5 ms up to
        // 2000 times.
        ShadowMediaPlayer player = players.poll(10, TimeUnit.SECONDS);
        assertNotNull("no clip was started", player);
        for (int i = 0; i < 2000 && player.getState() != ShadowMediaPlayer.State.STARTED; i++) {
            Thread.sleep(5);
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player.getSourceResId();
    }

    private void assertIcon(int expected, ImageButton button) {
        assertEquals(expected, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    private long logged(String what) {
        // Counts the entries under tag "Ads" that contain the phrase. ShadowLog keeps accumulating
        // entries while a test runs.
        return ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.contains(what)).count();
    }

    /** A finger drawn across the drawing at height y. */
    private void stroke(float y) {
        View view = activity.findViewById(R.id.view);
        // A straight horizontal drag from x 50 to 350, so column 200, used by width(), lies within
        // it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 350, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 350, y, 0));
    }

    /** The drawing as seen over the window's white. */
    private Bitmap drawing() {
        View view = activity.findViewById(R.id.view);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Starting from white makes the view's transparent parts read as the window's white.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean has(Bitmap bitmap, int colour) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean blank(Bitmap bitmap) {
        Bitmap white = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        return bitmap.sameAs(white);
    }

    /** How a pencil colour shows on white. */
    private static int overWhite(int colour) {
        // Alpha blending over white. For example, alpha 128 and red 0 give 255 × 127/255 = 127.
        float a = Color.alpha(colour) / 255f;
        return Color.rgb(Math.round(Color.red(colour) * a + 255 * (1 - a)),
                Math.round(Color.green(colour) * a + 255 * (1 - a)),
                Math.round(Color.blue(colour) * a + 255 * (1 - a)));
    }

    /**
     * The rows around y at x = 200 nearer to colour than to background, checking that the middle
     * one shows colour itself: the width of a stroke across x.
     */
    private static int width(Bitmap bitmap, int y, int colour, int background) {
        // The middle pixel must be within 3 of colour on each channel, or the stroke missed row y.
        int pixel = bitmap.getPixel(200, y);
        assertTrue(Math.abs(Color.red(pixel) - Color.red(colour)) <= 3
                && Math.abs(Color.green(pixel) - Color.green(colour)) <= 3
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) <= 3);
        int top = y;
        int bottom = y;
        // Extends up and down while pixels are nearer colour than background, so antialiased edges
        // close to colour count. For example, top 290 and bottom 309 give 20.
        while (top > 0 && nearer(bitmap.getPixel(200, top - 1), colour, background)) {
            top--;
        }
        while (bottom < bitmap.getHeight() - 1 && nearer(bitmap.getPixel(200, bottom + 1), colour, background)) {
            bottom++;
        }
        return bottom - top + 1;
    }

    private static boolean nearer(int pixel, int colour, int background) {
        // The comparison is strict, so a pixel equally far from both counts as background.
        return distance(pixel, colour) < distance(pixel, background);
    }

    private static int distance(int a, int b) {
        // Sum of the absolute channel differences, from 0 to 765; alpha is ignored.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
