// Stand-in for AndroidX core's BuildCompat.
package com.google.android.gms.internal.measurement;

import android.os.Build;

public final class SdkVersions {
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
