/*
 * Writes four SafeParcelWriter objects into one parcel and reads them back in order, checking that
 * the readers skip a field number they do not know and default a field that is absent. The last
 * assert checks that each read consumes exactly its own object.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelModelsTest {
    /** Writes an object as a newer writer might: field 1, an unknown field 3, then field 2 if given. */
    private static void writeWithUnknownField(Parcel p, String second) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 1, "x", false);
        SafeParcelWriter.writeLong(p, 3, 99L);
        SafeParcelWriter.writeString(p, 2, second, false);
        SafeParcelWriter.finishObjectHeader(p, header);
    }

    @Test
    public void roundTripsSkipUnknownFieldsAndReadMissingIntAsZero() {
        Parcel p = Parcel.obtain();
        new ParcelableNamedInt("n", 7).writeToParcel(p, 0);
        new ParcelableTextPair("a", "b").writeToParcel(p, 0);
        // With writeNull false a null string is not written at all, so this object carries only
        // fields 1 and 3.
        writeWithUnknownField(p, null);
        writeWithUnknownField(p, "y");
        p.setDataPosition(0);

        ParcelableNamedInt namedInt = ParcelableNamedInt.CREATOR.createFromParcel(p);
        assertEquals("n7", namedInt.name + namedInt.value);
        ParcelableTextPair pair = ParcelableTextPair.CREATOR.createFromParcel(p);
        assertEquals("ab", pair.first + pair.second);
        // Read as a named int, field 1 gives the name, unknown field 3 is skipped, and the absent
        // field 2 leaves value at 0.
        ParcelableNamedInt noInt = ParcelableNamedInt.CREATOR.createFromParcel(p);
        assertEquals("x0", noInt.name + noInt.value);
        // Read as a text pair, field 3 is skipped between fields 1 and 2, giving "x" and "y".
        ParcelableTextPair skipped = ParcelableTextPair.CREATOR.createFromParcel(p);
        assertEquals("xy", skipped.first + skipped.second);
        // Position equals size only if every header's length was honoured while skipping.
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
    }
}
