// Stand-in for Play services' SafeParcelWriter: writes the fields plainly, with no header.
package parcelio;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelWriter {
    public static int beginHeader(Parcel parcel, int id) {
        return parcel.dataPosition();
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        parcel.writeBundle(bundle);
    }

    public static void finishHeader(Parcel parcel, int start) {
    }
}
