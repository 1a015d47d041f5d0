/*
 * Writes a StringTriple with a null middle into a Parcel, followed by an int. It then reads the
 * triple back through CREATOR and checks that the null survives and that the trailing 42 comes
 * next.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringTripleTest {
    @Test
    public void writtenTripleIsReadBackByItsCreator() {
        Parcel parcel = Parcel.obtain();
        new StringTriple("one", null, "three").writeToParcel(parcel, 0);
        parcel.writeInt(42);
        // Rewinds the parcel; without this, reads would start after the 42.
        parcel.setDataPosition(0);
        StringTriple copy = StringTriple.CREATOR.createFromParcel(parcel);
        assertEquals("one", copy.first);
        assertNull(copy.second);
        assertEquals("three", copy.third);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
