/*
 * Stand-in for Play services' SafeParcelWriter: every block is an int id, an int byte length and its
 * contents, so a reader can skip ids it does not know.
 */
package common;

import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {}

    /** Writes the id and a length slot; returns where the contents start. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length slot of the block whose contents start at start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes nothing, so the reader keeps null. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }
}
