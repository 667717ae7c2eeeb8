/*
 * Reports whether an active network exists and is connected. With no active network,
 * getActiveNetworkInfo returns null and the result is false.
 */
package com.braberix.pockettimetable;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
