// Stand-in for Google Analytics for Firebase's bundle result parcel.
package analytics;

import android.os.Bundle;

public final class BundleResult {
    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }
}
