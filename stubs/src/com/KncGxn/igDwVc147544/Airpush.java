// Stand-in for the Airpush ad SDK, an ad service that is not rebuilt here: each call only logs.
package com.KncGxn.igDwVc147544;

import android.content.Context;
import android.util.Log;

public class Airpush {
    private static final String TAG = "Airpush";

    public Airpush(Context context) {
    }

    public void startPushNotification(boolean test) {
        Log.i(TAG, "startPushNotification(" + test + "): no ads in this build");
    }

    public void startIconAd() {
        Log.i(TAG, "startIconAd: no ads in this build");
    }

    public void startSmartWallAd() {
        Log.i(TAG, "startSmartWallAd: no ads in this build");
    }
}
