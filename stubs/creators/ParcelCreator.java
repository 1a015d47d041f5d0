/*
 * Stand-in for an R8-merged Play services SafeParcelable creator that switches on its kind; only kind 6
 * (parcel.StringTriple, strings under ids 1..3 in common.ParcelWriter's blocks) is used.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.StringTriple;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String[] strings = new String[3];
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            if (id >= 1 && id <= 3) {
                strings[id - 1] = parcel.readString();
            }
            parcel.setDataPosition(next);
        }
        return new StringTriple(strings[0], strings[1], strings[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringTriple[size];
    }
}
