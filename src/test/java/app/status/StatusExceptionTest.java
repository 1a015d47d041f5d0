/*
 * Checks that StatusException's message is the status code, a colon, a space and the status
 * message, and that a null status message leaves nothing after the colon.
 */
package app.status;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import org.junit.Test;

public class StatusExceptionTest {
    @Test
    public void messageIsCodeAndStatusMessage() {
        assertEquals("7: network error", new StatusException(new Status(7, "network error")).getMessage());
        assertEquals("8: ", new StatusException(new Status(8, null)).getMessage());
    }
}
