package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableNamedInt extends app.parcel.BaseParcelable {
    public static final Parcelable.Creator<ParcelableNamedInt> CREATOR = new ParcelableNamedIntCreator();
    public final String name;
    public final int value;

    public ParcelableNamedInt(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = androidx.savedstate.d_2.y(parcel, 20293);
        // Field ids 1 and 2 must match the cases in ParcelableNamedIntCreator; a missing value
        // reads back as 0.
        androidx.savedstate.d_2.t(parcel, 1, this.name);
        androidx.savedstate.d_2.p(parcel, 2, this.value);
        androidx.savedstate.d_2.A(parcel, header);
    }
}
