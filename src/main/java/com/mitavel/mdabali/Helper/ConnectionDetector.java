/*
 * Asks the system ConnectivityManager for the active network and returns true only when one exists
 * and reports itself connected.
 */
package com.mitavel.mdabali.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has an active network connection. */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields null, which counts as not connected instead of throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
