/*
 * Stands in for Material's package-private carousel orientation helper base under its R8 name:
 * it keeps the RecyclerView orientation it was made for.
 */
package com.google.android.gms.internal.ads;

public abstract class v3_2 {
    public final int recyclerOrientation;

    public v3_2(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
