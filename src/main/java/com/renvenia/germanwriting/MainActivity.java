/*
 * Runs a tracing screen that steps an index through either thirty letters or the numbers 0 to 100,
 * shows the current item in a text view, plays its clip and, depending on the mode, draws it as a
 * guide on a DrawingView the user paints over. onCreate reads the "type" extra, builds the letter
 * strings with populateLetters, then wires buttons that share counter, savedPenSize, font and the
 * trace button's paint flags. Next and previous move counter, getString turns it into the shown
 * text, and playaudio plays the matching clip on a new thread. A banner ad loads at start, and an
 * interstitial is shown and reloaded as adCounter climbs.
 */
package com.renvenia.germanwriting;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Banner view from the layout, looked up and loaded in loadBannerAd.
     */
    private AdView mAdView;
    /**
     * Null until InterstitialAd.load succeeds, and reset to null when a load fails; the next
     * button checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Canvas clears and pencil colour changes reapply this width, so a new colour keeps the chosen
     * width.
     */
    int savedPenSize = 100;
    int savedColour = 1;
    /**
     * Toggled by the speaker button and read by playaudio at each call, so turning sound off does
     * not stop a clip already playing.
     */
    boolean soundFlag = true;
    /**
     * Index of the current item, shared by next, previous, getString and playaudio: 0 to 29 in
     * letter modes, where it indexes the letter strings and letterClips, and 0 to 100 in numbers
     * mode, where the value itself is the shown text and numberClips[counter] its clip.
     */
    int counter = 0;
    /**
     * Shared by the next button and the three brush buttons; next compares it against 5 and 8 to
     * show or reload the interstitial.
     */
    int adCounter = 0;
    /**
     * Replaced by the "type" intent extra when extras exist. "capital" and "small" pick a letter
     * array in getString, while "numbers", matched case-sensitively in next and playaudio, selects
     * the 0 to 100 range and numberClips.
     */
    String type = "capital";
    /**
     * Font for the guide glyph. The trace button sets it on entering Trace or Colour, so erase,
     * next and previous redraw in the same style.
     */
    Font font = Font.RALE_WAY;
    /**
     * Mode entered by the latest trace press; empty until the first press.
     */
    String mode = "";
    /**
     * Each entry is a hexadecimal code point, and populateLetters turns index i into
     * strCapitalLetter[i]. The two tables and letterClips are parallel by index, so an edit at one
     * index has to be matched in the others.
     */
    String unicodeCapitalGerman[] ={"0041", "00C4", "0042", "00DF", "0043" , "0044" , "0045" , "0046" , "0047" , "0048" , "0049" , "004A" , "004B" , "004C" , "004D" , "004E" , "004F" , "00D6" , "0050" , "0051" , "0052" , "0053" , "0054" , "0055" ,"00DC", "0056" , "0057" , "0058" , "0059" ,"005A"};
    String unicodesmallGerman[] ={"0061", "00E4", "0062", "00DF", "0063" , "0064" , "0065" , "0066" , "0067" , "0068" , "0069" , "006A" , "006B" , "006C" , "006D" , "006E" , "006F" , "00F6" , "0070" , "0071" , "0072" , "0073" , "0074" , "0075" , "00FC", "0076" , "0077" , "0078" , "0079" , "007A"};
    /**
     * Filled by populateLetters in onCreate; its length of 30 sets where next wraps in letter
     * modes.
     */
    String[] strCapitalLetter = new String[30];
    String[] strSmallLetter = new String[30];
    /**
     * Starts the Mobile Ads SDK with an empty completion callback and requests a banner straight
     * away; it looks up adView, so it has to run after setContentView.
     */
    public void loadBannerAd(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);    }
    /**
     * Requests an interstitial asynchronously and stores the result in mInterstitialAd from the
     * callback, so a show attempted before loading finishes finds null and is skipped. Called from
     * onCreate and again by next each time adCounter wraps.
     */
    public void loadAd(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                System.out.println("********Failed");

                mInterstitialAd = null;
            }
        });

    }

    /**
     * One raw clip per letter index, in the same order as the code point tables, which is why the
     * resource numbers do not ascend; playaudio plays letterClips[counter].
     */
    final int[] letterClips = new int[] { R.raw.germanalphabets1
            ,R.raw.germanalphabets27
            ,R.raw.germanalphabets2
            ,R.raw.germanalphabets30
            ,R.raw.germanalphabets3
            ,R.raw.germanalphabets4
            ,R.raw.germanalphabets5
            ,R.raw.germanalphabets6
            ,R.raw.germanalphabets7
            ,R.raw.germanalphabets8
            ,R.raw.germanalphabets9
            ,R.raw.germanalphabets10
            ,R.raw.germanalphabets11
            ,R.raw.germanalphabets12
            ,R.raw.germanalphabets13
            ,R.raw.germanalphabets14
            ,R.raw.germanalphabets15
            ,R.raw.germanalphabets28
            ,R.raw.germanalphabets16
            ,R.raw.germanalphabets17
            ,R.raw.germanalphabets18
            ,R.raw.germanalphabets19
            ,R.raw.germanalphabets20
            ,R.raw.germanalphabets21
            ,R.raw.germanalphabets29
            ,R.raw.germanalphabets22
            ,R.raw.germanalphabets23
            ,R.raw.germanalphabets24
            ,R.raw.germanalphabets25
            ,R.raw.germanalphabets26

    };
    /**
     * Holds 101 clips, one for each counter value from 0 to 100 in numbers mode, which is why next
     * wraps after 100.
     */
    final int[] numberClips = { R.raw.germannumbers1
    ,R.raw.germannumbers2
    ,R.raw.germannumbers3
    ,R.raw.germannumbers4
    ,R.raw.germannumbers5
    ,R.raw.germannumbers6
    ,R.raw.germannumbers7
    ,R.raw.germannumbers8
    ,R.raw.germannumbers9
    ,R.raw.germannumbers10
    ,R.raw.germannumbers11
    ,R.raw.germannumbers12
    ,R.raw.germannumbers13
    ,R.raw.germannumbers14
    ,R.raw.germannumbers15
    ,R.raw.germannumbers16
    ,R.raw.germannumbers17
    ,R.raw.germannumbers18
    ,R.raw.germannumbers19
    ,R.raw.germannumbers20
    ,R.raw.germannumbers21
    ,R.raw.germannumbers22
    ,R.raw.germannumbers23
    ,R.raw.germannumbers24
    ,R.raw.germannumbers25
    ,R.raw.germannumbers26
    ,R.raw.germannumbers27
    ,R.raw.germannumbers28
    ,R.raw.germannumbers29
    ,R.raw.germannumbers30
    ,R.raw.germannumbers31
    ,R.raw.germannumbers32
    ,R.raw.germannumbers33
    ,R.raw.germannumbers34
    ,R.raw.germannumbers35
    ,R.raw.germannumbers36
    ,R.raw.germannumbers37
    ,R.raw.germannumbers38
    ,R.raw.germannumbers39
    ,R.raw.germannumbers40
    ,R.raw.germannumbers41
    ,R.raw.germannumbers42
    ,R.raw.germannumbers43
    ,R.raw.germannumbers44
    ,R.raw.germannumbers45
    ,R.raw.germannumbers46
    ,R.raw.germannumbers47
    ,R.raw.germannumbers48
    ,R.raw.germannumbers49
    ,R.raw.germannumbers50
    ,R.raw.germannumbers51
    ,R.raw.germannumbers52
    ,R.raw.germannumbers53
    ,R.raw.germannumbers54
    ,R.raw.germannumbers55
    ,R.raw.germannumbers56
    ,R.raw.germannumbers57
    ,R.raw.germannumbers58
    ,R.raw.germannumbers59
    ,R.raw.germannumbers60
    ,R.raw.germannumbers61
    ,R.raw.germannumbers62
    ,R.raw.germannumbers63
    ,R.raw.germannumbers64
    ,R.raw.germannumbers65
    ,R.raw.germannumbers66
    ,R.raw.germannumbers67
    ,R.raw.germannumbers68
    ,R.raw.germannumbers69
    ,R.raw.germannumbers70
    ,R.raw.germannumbers71
    ,R.raw.germannumbers72
    ,R.raw.germannumbers73
    ,R.raw.germannumbers74
    ,R.raw.germannumbers75
    ,R.raw.germannumbers76
    ,R.raw.germannumbers77
    ,R.raw.germannumbers78
    ,R.raw.germannumbers79
    ,R.raw.germannumbers80
    ,R.raw.germannumbers81
    ,R.raw.germannumbers82
    ,R.raw.germannumbers83
    ,R.raw.germannumbers84
    ,R.raw.germannumbers85
    ,R.raw.germannumbers86
    ,R.raw.germannumbers87
    ,R.raw.germannumbers88
    ,R.raw.germannumbers89
    ,R.raw.germannumbers90
    ,R.raw.germannumbers91
    ,R.raw.germannumbers92
    ,R.raw.germannumbers93
    ,R.raw.germannumbers94
    ,R.raw.germannumbers95
    ,R.raw.germannumbers96
    ,R.raw.germannumbers97
    ,R.raw.germannumbers98
    ,R.raw.germannumbers99
    ,R.raw.germannumbers100
    ,R.raw.germannumbers101


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageButton next = findViewById(R.id.next);
        ImageButton previous = findViewById(R.id.previous);
        ImageButton erase = findViewById(R.id.erase);
        final TextView textView = findViewById(R.id.textView);

        ImageButton duster = findViewById(R.id.duster);
        ImageButton sound = findViewById(R.id.speaker);

        RadioButton rb5 = findViewById(R.id.radioButton);
        RadioButton rb15 = findViewById(R.id.radioButton2);
        RadioButton rb20 = findViewById(R.id.radioButton3);
        RadioButton rb25 = findViewById(R.id.radioButton4);


        RadioButton pencil = findViewById(R.id.pencil);
        RadioButton pencilGreen = findViewById(R.id.pencilGreen);
        RadioButton pencilYellow = findViewById(R.id.pencilYellow);
        RadioButton pencilBlue = findViewById(R.id.pencilBlue);
        RadioButton pencilOrange = findViewById(R.id.pencilOrange);
        RadioButton pencilRed = findViewById(R.id.pencilRed);
        RadioButton pencilDarkgreen = findViewById(R.id.pencilDarkgreen);
        RadioButton pencilLightblue = findViewById(R.id.pencilLightblue);

        final Button trace = findViewById(R.id.trace);
        RadioButton brush1 = findViewById(R.id.brush1);
        RadioButton brush2 = findViewById(R.id.brush2);
        RadioButton brush3 = findViewById(R.id.brush3);




        // Without extras, type keeps its default "capital".
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            type = extras.getString("type");
        }

        final int mWidth = getResources().getDisplayMetrics().widthPixels;
        final int mHeight = getResources().getDisplayMetrics().heightPixels;
        int density = getResources().getDisplayMetrics().densityDpi;
        // Screen height minus 385 dp converted to pixels, since DENSITY_DEFAULT is 160. For
        // example, at 480 dpi the margin is 385 * 480 / 160 = 1155 px, so a 2340 px tall screen
        // leaves 1185.
        final int availablePixel = mHeight - (385 * density / DisplayMetrics.DENSITY_DEFAULT);


        // playaudio reads only counter and the clip arrays, not the letter strings, so it can run
        // before populateLetters.
        loadBannerAd();
        loadAd();
        playaudio();
        populateLetters();
        // Prints each built letter to standard output.
        for(String strCapital:strCapitalLetter)
        {
            System.out.println(strCapital);
        }
        final DrawingView drawingView = findViewById(R.id.view);
        // counter starts at 0, so there is no earlier item to step back to.
        previous.setEnabled(false);
        textView.setText(getString());
        // Starts in free writing with flag 0 and a label offering Trace. setPaintFlags replaces
        // all of the label's paint flags.
        trace.setPaintFlags(0);
        trace.setText("Trace");
        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the strokes and resets the pen to savedPenSize, then redraws the guide
                // only while Trace or Colour is active, using the font those modes stored.
                drawingView.clearCanvas(savedPenSize);
                if(trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG)
                {
                    drawingView.drawText(getString(),mWidth,mHeight,availablePixel,font);
                }
                textView.setText(textView.getText());
            }
        });


        // The button label names the mode the next press enters, cycling Trace, Write, Colour.
        // ANTI_ALIAS_FLAG marks a guide glyph on screen (Trace or Colour) and 0 marks free writing;
        // erase, next and previous read it to decide whether to redraw the glyph.
        trace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, not mode, decides the next mode, and the label then advances one
                // step. For example, a first press reads "Trace", enters Trace and relabels the
                // button "Write".
                if (trace.getText() == "Write") {
                    mode = "Write";
                    trace.setText("Colour");
                } else if (trace.getText() == "Trace") {
                    mode = "Trace";
                    trace.setText("Write");
                } else if (trace.getText() == "Colour") {
                    mode = "Colour";
                    trace.setText("Trace");
                }
                // Each branch clears the canvas so strokes from the previous mode disappear. Trace
                // and Colour then draw the current text from textView and store their font so
                // later redraws match.
                if (mode == "Write") {
                    trace.setPaintFlags(0);
                    drawingView.clearCanvas(savedPenSize);
                } else if (mode == "Trace") {
                    drawingView.clearCanvas(savedPenSize);
                    trace.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    font = Font.RALE_WAY;
                    drawingView.drawText((String) textView.getText(), mWidth, mHeight, availablePixel, Font.RALE_WAY);
                } else if (mode == "Colour") {
                    trace.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
                    drawingView.clearCanvas(savedPenSize);
                    font = Font.LONDRINA_OUTLINE;
                    drawingView.drawText((String) textView.getText(), mWidth, mHeight, availablePixel, Font.LONDRINA_OUTLINE);
                }
            }
        });
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag and the icon change; nothing that is playing is stopped.
                if(soundFlag) {
                    soundFlag = false;
                    sound.setImageResource(android.R.drawable.ic_lock_silent_mode);
                }
                else {
                    soundFlag = true;
                    sound.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                }
            }
        });
        drawingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

               // Passes every touch to the view's own handler and returns its result, which
               // decides whether the rest of the gesture is delivered.
               return drawingView.onTouchEvent(motionEvent);
            }
        });
        // Each size button sets both the live pen width and savedPenSize, so later clears and
        // colour changes keep the chosen width.
        rb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenSize(5);
                savedPenSize = 5;
            }
        });

        rb15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenSize(15);
                savedPenSize = 15;
            }
        });

        rb20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenSize(20);
                savedPenSize = 20;
            }
        });

        rb25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenSize(25);
                savedPenSize = 25;
            }
        });

        // The brush buttons also raise adCounter, which next shares, so brush presses move the
        // interstitial count forward.
        brush1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adCounter++;
                drawingView.changePenSize(35);
                savedPenSize = 35;
            }
        });

        brush2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adCounter++;
                drawingView.changePenSize(45);
                savedPenSize = 45;
            }
        });
        brush3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adCounter++;
                drawingView.changePenSize(100);
                savedPenSize = 100;
            }
        });
        duster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Erasing paints white at width 45 without touching savedPenSize, so the next pencil
                // press restores the previously chosen width. Every pencil is unchecked so none
                // appears selected while erasing.
                drawingView.changePenProperties(PencilColour.WHITE, 45);
                pencil.setChecked(false);
                pencilBlue.setChecked(false);
                pencilDarkgreen.setChecked(false);
                pencilGreen.setChecked(false);
                pencilLightblue.setChecked(false);
                pencilOrange.setChecked(false);
                pencilRed.setChecked(false);
                pencilYellow.setChecked(false);
            }
        });
        // Uses savedPenSize rather than the eraser's width of 45, so picking a pencil after the
        // duster restores the chosen width.
        pencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               drawingView.changePenProperties(PencilColour.BLACK, savedPenSize);
            }
        });
        pencilGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.LIGHT_GREEN, savedPenSize);
            }
        });
        pencilYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.YELLOW, savedPenSize);
            }
        });
        pencilBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.BLUE, savedPenSize);
            }
        });
        pencilOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.ORANGE, savedPenSize);
            }
        });
        pencilRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.RED, savedPenSize);
            }
        });
        pencilDarkgreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.DARK_GREEN, savedPenSize);
            }
        });
        pencilLightblue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawingView.changePenProperties(PencilColour.LIGHT_BLUE, savedPenSize);
                savedColour = 8;
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // adCounter is shared with the three brush buttons. An interstitial shows only
                // when it equals exactly 5 and one has loaded; at 8 or more it restarts from 0 and
                // a new ad is requested.
                adCounter++;
                // Worked example from 0 with no brush presses: the fifth next press reaches 5 and
                // shows a loaded ad, the sixth and seventh do nothing, and the eighth resets to 0
                // and requests a new ad. Brush presses in between move the count too, so 5 can be
                // skipped in a cycle.
                if(adCounter ==5)
                {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    }

                }
                if(adCounter >=8)
                {
                    adCounter = 0;
                    loadAd();
                }
                // In numbers mode counter wraps from 100 back to 0 and disables previous; for
                // example, pressing next at 100 shows "0".
                if (type.equals("numbers")) {
                    if (counter == 100) {
                        counter = 0;
                        previous.setEnabled(false);

                    } else {
                        counter++;
                        previous.setEnabled(true);

                    }
                } else {
                    // Letter modes wrap from the last index, 29, back to 0.
                    if (counter == strCapitalLetter.length - 1) {
                        counter = 0;
                        previous.setEnabled(false);

                    } else {
                        counter++;
                        previous.setEnabled(true);

                    }
                }


                // Read after counter changes, so it gives the new item's text.
                final String text = getString();
                // Only guide modes clear and redraw; in free writing the strokes stay on the
                // canvas.
                if (trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG) {
                    drawingView.clearCanvas(savedPenSize);
                    drawingView.drawText(text, mWidth, mHeight, availablePixel, font);
                }

                textView.setText(text);
                playaudio();
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Decrements before checking. previous is disabled at 0, so in normal use counter
                // does not go below 0.
                counter--;
                if (counter != -1) {

                    final String text = getString();
                    if (counter == 0) {
                        previous.setEnabled(false);

                    } else {
                        previous.setEnabled(true);

                    }
                    // Clears the strokes in every mode, unlike next, so free writing also starts
                    // over when stepping back.
                    drawingView.clearCanvas(savedPenSize);
                    if (trace.getPaintFlags() == Paint.ANTI_ALIAS_FLAG) {
                        drawingView.clearCanvas(savedPenSize);
                        drawingView.drawText(text, mWidth, mHeight, availablePixel, font);
                    }
                    textView.setText(text);
                }
                else
                {
                    previous.setEnabled(false);
                }
                // Also runs in the -1 branch, where playaudio's counter check skips the clip.
                playaudio();
            }
        });

    }

    /**
     * Parses each table entry as a base-16 integer and turns that code point into a one-character
     * string. The loop runs over indices 0 to 29, matching the tables and arrays of length 30.
     */
    public void populateLetters(){

        for(int i = 0;i<=29;i++)
        {
            strCapitalLetter[i] = String.valueOf(Character.toChars(Integer.parseInt(unicodeCapitalGerman[i],16)));
            strSmallLetter[i] = String.valueOf(Character.toChars(Integer.parseInt(unicodesmallGerman[i],16)));
        }
    }
    /**
     * Matches type without regard to case: "capital" and "small" index their letter arrays with
     * counter, and any other type returns counter in decimal, so counter 42 gives "42".
     */
    public String getString(){
        return type.equalsIgnoreCase("capital") ? strCapitalLetter[counter] : (type.equalsIgnoreCase("small") ? strSmallLetter[counter] : String.valueOf(counter));

    }


    /**
     * Picks numberClips or letterClips by type and does nothing while soundFlag is false. A new
     * thread creates and starts the player, reading counter when the thread runs, and the
     * completion listener releases the player once the clip ends.
     */
    public void playaudio() {
        if(type.equals("numbers"))
        {
            if (soundFlag) {
                new Thread(new Runnable() {
                    public void run() {
                        // Skips the clip when counter is negative, which a press of previous at 0
                        // can leave behind.
                        if(counter>=0) {
                            final MediaPlayer mp = MediaPlayer.create(MainActivity.this, numberClips[counter]);
                            mp.start();
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mp.release();
                                }
                            });
                        }
                    }
                }).start();

            }
        }
        else {
            if (soundFlag) {
                new Thread(new Runnable() {
                    public void run() {
                        if(counter>=0) {
                            final MediaPlayer mp = MediaPlayer.create(MainActivity.this, letterClips[counter]);
                            mp.start();
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mp.release();
                                }
                            }); //call this method when sound play completed
                        }
                    }
                }).start(); //Execute play sound in a separate thread

            }
        }
    }
}
