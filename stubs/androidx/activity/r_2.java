/*
 * Stand-in for an R8-renamed Kotlin lambda of androidx.activity (a Function0 given to a lazy value);
 * the caller supplies its body.
 */
package androidx.activity;

import functions.Initializer;

public abstract class r_2 implements Initializer {
}
