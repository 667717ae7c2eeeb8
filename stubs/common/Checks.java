// Stand-in for Play services' Preconditions.
package common;

import android.text.TextUtils;

public final class Checks {
    /**
     * Returns void, whereas Play services' checkNotEmpty returns the checked string.
     */
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
    }
}
