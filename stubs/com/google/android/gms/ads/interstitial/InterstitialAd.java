// Stand-in for Google Mobile Ads, which is not on Maven Central: ad services are not rebuilt here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    /** Hands a stand-in ad to the callback on the main thread; nothing is fetched. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        Log.i("Ads", "stand-in: interstitial loaded for " + adUnitId + ", no network");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        Log.i("Ads", "stand-in: interstitial shown, nothing appears");
    }
}
