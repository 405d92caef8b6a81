package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTextPair extends app.parcel.BaseParcelable {
    public static final Parcelable.Creator<ParcelableTextPair> CREATOR = new ParcelableTextPairCreator();
    public final String first;
    public final String second;

    public ParcelableTextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = androidx.savedstate.d_2.y(parcel, 20293);
        // Field ids 1 and 2 must match the cases in ParcelableTextPairCreator; ids the creator
        // does not know are skipped on read.
        androidx.savedstate.d_2.t(parcel, 1, this.first);
        androidx.savedstate.d_2.t(parcel, 2, this.second);
        androidx.savedstate.d_2.A(parcel, header);
    }
}
