/*
 * Parcel form of two strings, written in the safe-parcel field layout that
 * ParcelableTextPairCreator, exposed as CREATOR, reads back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTextPair extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableTextPair> CREATOR = new ParcelableTextPairCreator();
    public final String first;
    public final String second;

    public ParcelableTextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader fills in the length slot reserved here, and the reader uses that
        // length to find the object's end; ids 1 and 2 must match the creator's cases.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string writes no field, and the reader then keeps its default of null
        // for that slot.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.first, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.second, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
