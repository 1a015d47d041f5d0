/* Stand-in for UMP's FormError (the stand-in forms never fail, so none is made). */
package com.google.android.ump;

public final class FormError {
}
