/*
 * Parcelable holder for three strings. It writes them inside one header block under field ids 1, 2
 * and 3, and its CREATOR comes from ParcelCreator(6).
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;

import common.ParcelWriter;

import creators.ParcelCreator;

public final class StringTriple extends ParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new ParcelCreator(6);
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String a, String b, String c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The position returned by beginHeader must be passed to finishHeader to close the block,
        // so all three writes have to sit between those two calls.
        int k = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.finishHeader(parcel, k);
    }

}
