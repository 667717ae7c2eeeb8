// Stand-in for the RemoteMessage CREATOR (kind 2): reads back what ParcelWriter wrote.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.settings.BundleHolder;

public final class ParcelCreator implements Parcelable.Creator<BundleHolder> {
    public ParcelCreator(int kind) {
    }

    @Override
    public BundleHolder createFromParcel(Parcel parcel) {
        return new BundleHolder(parcel.readBundle(BundleHolder.class.getClassLoader()));
    }

    @Override
    public BundleHolder[] newArray(int size) {
        return new BundleHolder[size];
    }
}
