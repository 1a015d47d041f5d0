package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import modules.VersionChoice;
import modules.VersionSource;

import org.junit.Test;

public class CompatHelperTest {
    @Test
    public void elementIndexExcludesSizeAndPositionIndexIncludesIt() {
        CompatHelper.checkElementIndex(2, 3);
        CompatHelper.checkPositionIndex(3, 3);
        assertEquals("index: 3, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> CompatHelper.checkElementIndex(3, 3)).getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> CompatHelper.checkElementIndex(-1, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> CompatHelper.checkPositionIndex(4, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> CompatHelper.checkPositionIndex(-1, 3));
    }

    /** Versions local and remote; records the flag of the last remote lookup ("" when none). */
    private static final class Source implements VersionSource {
        final int local, remote;
        String remoteFlag = "";

        Source(int local, int remote) {
            this.local = local;
            this.remote = remote;
        }

        @Override
        public int getLocalVersion(Context context, String moduleId) {
            return local;
        }

        @Override
        public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
            remoteFlag = String.valueOf(forceStaging);
            return remote;
        }
    }

    /** "selected local remote remoteFlag" of kind for the versions local and remote. */
    private static String choose(int kind, int local, int remote) {
        Source source = new Source(local, remote);
        VersionChoice c = new CompatHelper(kind).resolveVersion(null, "module", source);
        return c.selected + " " + c.localVersion + " " + c.remoteVersion + " " + source.remoteFlag;
    }

    @Test
    public void resolveVersionFollowsEachKindsOrderAndTieRule() {
        // 5: remote first, local read only without remote
        assertEquals("1 0 4 true", choose(5, 4, 4));
        assertEquals("-1 4 0 true", choose(5, 4, 0));
        // 6: local first, remote read only without local
        assertEquals("-1 4 0 ", choose(6, 4, 4));
        assertEquals("1 0 4 true", choose(6, 0, 4));
        assertEquals("0 0 0 true", choose(6, 0, 0));
        // 7: remote only, asked with false
        assertEquals("1 0 4 false", choose(7, 4, 4));
        assertEquals("0 0 0 false", choose(7, 4, 0));
        // 8 and 9: newer wins, tie to local; 9 asks remote with false when local exists
        assertEquals("-1 4 4 true", choose(8, 4, 4));
        assertEquals("1 3 5 true", choose(8, 3, 5));
        assertEquals("0 0 0 true", choose(8, 0, 0));
        assertEquals("-1 4 4 false", choose(9, 4, 4));
        assertEquals("1 0 5 true", choose(9, 0, 5));
        // 10 and default: newer wins, tie to remote; default asks like 9
        assertEquals("1 4 4 true", choose(10, 4, 4));
        assertEquals("-1 5 3 true", choose(10, 5, 3));
        assertEquals("1 4 4 false", choose(28, 4, 4));
        assertEquals("-1 5 3 false", choose(28, 5, 3));
        assertEquals("0 0 0 true", choose(28, 0, 0));
    }
}
