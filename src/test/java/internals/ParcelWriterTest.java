/*
 * Checks that field ids written through one ParcelWriter can be sought by a second ParcelWriter
 * over the same Robolectric Parcel. Each field is marked with startField before its value is
 * written straight to the parcel, and a child from createChild holds fields nested inside the
 * current one. On reading, findField returns whether the id was found and leaves the parcel
 * positioned so the next readInt returns that field's value.
 */
package internals;

import static org.junit.Assert.*;

import android.os.Parcel;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    @Test
    public void fieldsAreFoundByIdAndChildReadsNestedFields() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.startField(1);
        parcel.writeInt(10);
        writer.startField(2);
        ParcelWriter nested = writer.createChild();
        nested.startField(5);
        parcel.writeInt(50);
        nested.startField(6);
        parcel.writeInt(60);
        writer.startField(4);
        parcel.writeInt(40);

        // Rewinding to position 0 lets the reader start at the first field mark instead of past
        // the last value written.
        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.findField(2));
        ParcelWriter child = reader.createChild();
        // Field 5 in the child is passed over on the way to 6, so the next int read is 60 and not
        // 50.
        assertTrue(child.findField(6));
        assertEquals(60, parcel.readInt());
        // Id 3 lies between 2 and 4 and was never written, and the next assertion shows that after
        // this miss the reader can still find 4.
        assertFalse(reader.findField(3));
        assertTrue(reader.findField(4));
        assertEquals(40, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void idPastTheLastFieldIsNotFound() throws Exception {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        // The ids rise with gaps, and 8 is the last one, so 9 lies past every field.
        for (int id : new int[] {1, 3, 5, 7, 8}) {
            writer.startField(id);
            parcel.writeInt(id);
        }

        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        // On another thread, so a search that never ends fails at the timeout.
        assertFalse(CompletableFuture.supplyAsync(() -> reader.findField(9)).get(5, TimeUnit.SECONDS));
        parcel.recycle();
    }
}
