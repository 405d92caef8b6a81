/*
 * Parcel form of a name and an integer, written in the safe-parcel field layout that
 * ParcelableNamedIntCreator, exposed as CREATOR, reads back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableNamedInt extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableNamedInt> CREATOR = new ParcelableNamedIntCreator();
    public final String name;
    public final int value;

    public ParcelableNamedInt(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader fills in the length slot reserved here, and the reader uses that
        // length to find the object's end; field ids 1 and 2 must match the creator's cases.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null name writes no field, and the reader then keeps its default of null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.name, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.value);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
