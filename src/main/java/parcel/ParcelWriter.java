package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

/**
 * Writes each field as an int size, an int field id, then the field's data, and can also skip
 * through such fields by id between startPosition and endPosition.
 */
public final class ParcelWriter extends ParcelWriterBase {
    /** Root parcel. */
    public final Parcel parcel;

    /** Current position. */
    public int position;

    /** End position. */
    public final int endPosition;

    /** Field write positions. */
    public final SparseIntArray positions = new SparseIntArray();

    /** Current field id. */
    public int currentFieldId = -1;

    /** Id of the last field header that was read. */
    public int readFieldId = -1;

    /** Indent. */
    public final String indent;

    /** Start position. */
    public final int startPosition;

    /** Create instance. */
    public ParcelWriter(Parcel parcel) {
        // With no explicit bounds, the range runs from the parcel's current data position to the
        // end of its data.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    /** Create instance. */
    public ParcelWriter(
        Parcel parcel,
        int begin,
        int end,
        String indent,
        ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache
    ) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        startPosition = begin;
        endPosition = end;
        position = begin;
        this.indent = indent;
    }

    /** Write field header. */
    @Override
    public final void startField(int fieldId) {
        final Parcel parcel = this.parcel;

        final SparseIntArray positions = this.positions;
        final int currentFieldId = this.currentFieldId;

        // Back-fill the size of the previous field.
        if (currentFieldId >= 0) {
            // The stored size runs from the previous header's start to here, so it counts its own
            // 8-byte header. A field begun at 100 and followed at 140 gets 40. A field's size is
            // filled in only here, when the next field starts.
            final int p = positions.get(currentFieldId);
            final int q = parcel.dataPosition();
            parcel.setDataPosition(p);
            parcel.writeInt(q - p);
            parcel.setDataPosition(q);
        }

        this.currentFieldId = fieldId;
        // The header start is recorded before the two ints are written, so the back-fill lands on
        // the size slot.
        positions.put(fieldId, parcel.dataPosition());

        //
        // size placeholder | field id
        //
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    /** Skips forward to the given field id; returns whether it was found. */
    @Override
    public final boolean findField(int fieldId) {
        while (true) {
            // Past the end, only the last header already read can still match.
            if (position >= endPosition) return readFieldId == fieldId;
            if (readFieldId == fieldId) return true;
            // Ids compare as decimal strings, so 10 sorts before 9. The search stops once the last
            // header read sorts after the wanted id.
            if (String.valueOf(readFieldId).compareTo(String.valueOf(fieldId)) > 0) return false;

            final Parcel parcel = this.parcel;
            parcel.setDataPosition(position);
            final int size = parcel.readInt();
            readFieldId = parcel.readInt();
            // The last field's size is never back-filled, so a size of 0 ends the search there.
            if (size == 0) return readFieldId == fieldId;
            // The size counts from the header start, so this lands on the next header.
            position += size;
        }
    }

    /** Create a child instance starting at the current data position. */
    @Override
    public final ParcelWriter createChild() {
        final Parcel parcel = this.parcel;
        // The child ends at this instance's end if nothing has been read yet, otherwise at the
        // current read position. It shares all three caches and indents two more spaces.
        return new ParcelWriter(
            parcel,
            parcel.dataPosition(),
            position == startPosition ? endPosition : position,
            indent + "  ", readCache, writeCache, classCache
        );
    }
}
