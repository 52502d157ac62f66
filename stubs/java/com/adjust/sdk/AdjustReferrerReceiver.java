// Stand-in for Adjust's install-referrer receiver (the Adjust SDK is not served): keeps the last
// referrer it was handed.
package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdjustReferrerReceiver extends BroadcastReceiver {
    static volatile String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getStringExtra("referrer") != null) {
            lastReferrer = intent.getStringExtra("referrer");
        }
    }
}
