/*
 * Unit tests for the small helper types in this package. Pair and Triple must compare, hash and
 * print by their parts. ResultUtils.exceptionOrNull must return the wrapped exception of a Failure
 * and null for any plain value. SynchronizedLazy must run its initializer once, even when two
 * threads ask for the value at the same time.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Size;


import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class UtilTest {
    @Test
    public void pairAndTripleCompareHashAndPrintByParts() {
        assertEquals(new Pair(2, 5), new Pair(2, 5));
        assertNotEquals(new Pair(2, 5), new Pair(2, 6));
        assertNotEquals(new Pair(2, 5), new Pair(3, 5));
        // 67 is 2 * 31 + 5, so the hash is the first part times 31 plus the second part, and an
        // Integer's hash is the int itself.
        assertEquals(67, new Pair(2, 5).hashCode());
        assertEquals("(a, null)", new Pair("a", null).toString());

        Size size = new Size(4, 3);
        // Parts are compared by value: two separate 4x3 Size objects make equal triples.
        assertEquals(new Triple(null, size, "x"), new Triple(null, new Size(4, 3), "x"));
        assertNotEquals(new Triple(null, size, "x"), new Triple(null, size, "y"));
        assertNotEquals(new Triple(null, size, "x"), new Triple(null, null, "x"));
        // A null part counts as 0, and the Integer 3 hashes to 3, so the sum ends in + 3.
        assertEquals((0 * 31 + size.hashCode()) * 31 + 3, new Triple(null, size, 3).hashCode());
        assertEquals("(null, 4x3, 3)", new Triple(null, size, 3).toString());
    }

    @Test
    public void exceptionOrNullUnwrapsOnlyFailures() {
        IllegalStateException error = new IllegalStateException("boom");
        Failure failure = new Failure(error);
        assertSame(error, ResultUtils.exceptionOrNull(failure));
        assertNull(ResultUtils.exceptionOrNull("value"));
        assertEquals(failure, new Failure(error));
        assertEquals("Failure(java.lang.IllegalStateException: boom)", failure.toString());
    }

    @Test
    public void synchronizedLazyComputesOnceOnFirstGet() throws InterruptedException {
        int[] calls = {0};
        SynchronizedLazy lazy = new SynchronizedLazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                calls[0]++;
                return "value" + calls[0];
            }
        });
        // Before the first get, toString reports the value as not yet computed, and the counter
        // shows the initializer has not run.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls[0]);
        // The second thread competes with the main thread for the first getValue. The single call
        // counted below shows that only one of them ran the initializer, and both see "value1".
        Thread other = new Thread(lazy::getValue);
        other.start();
        assertEquals("value1", lazy.getValue());
        other.join();
        assertEquals("value1", lazy.getValue());
        assertEquals("value1", lazy.toString());
        assertEquals(1, calls[0]);
    }
}
