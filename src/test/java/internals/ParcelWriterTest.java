package internals;

import static org.junit.Assert.*;

import android.os.Parcel;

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

        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.findField(2));
        ParcelWriter child = reader.createChild();
        assertTrue(child.findField(6));
        assertEquals(60, parcel.readInt());
        assertFalse(reader.findField(3));
        assertTrue(reader.findField(4));
        assertEquals(40, parcel.readInt());
        parcel.recycle();
    }
}
