/*
 * Carries a Bundle across a Parcel through the SafeParcelBase scheme: writeToParcel opens a
 * header, writes extras as field 2, then closes the header with the start offset that beginHeader
 * returned.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelCreator;
import parcelio.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class BundleHolder
        extends SafeParcelBase {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(2);
    public final Bundle extras;
    /**
     * Not written by writeToParcel, so payload is not carried across a parcel.
     */
    public messaging.MessagePayload payload;

    public BundleHolder(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
