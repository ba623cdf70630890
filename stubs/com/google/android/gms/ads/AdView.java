// Stand-in for Google Mobile Ads, which is not on Maven Central: ad services are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** The banner slot: a request fetches nothing and only greys the slot. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "stand-in: banner requested, no network, none shown");
        setBackgroundColor(Color.LTGRAY);
    }
}
