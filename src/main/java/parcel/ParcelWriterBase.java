/*
 * Subclasses supply the framing. startField begins writing the field with an id, findField reports
 * whether an id is present, and createChild makes a nested parcel. The three cache maps are passed
 * in and never replaced.
 */
package parcel;

import androidx.collection.ArrayMap;

/** A versioned parcel: fields framed by id, with the caches shared by its child parcels. */
public abstract class ParcelWriterBase {
    protected final ArrayMap readCache;
    protected final ArrayMap writeCache;
    protected final ArrayMap classCache;

    protected ParcelWriterBase(ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract void startField(int fieldId);

    public abstract boolean findField(int fieldId);

    public abstract ParcelWriterBase createChild();
}
