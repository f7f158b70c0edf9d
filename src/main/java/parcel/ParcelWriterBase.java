package parcel;

import collection.CacheMap;

/** A versioned parcel: fields framed by id, with the caches shared by its child parcels. */
public abstract class ParcelWriterBase {
    protected final CacheMap readCache;
    protected final CacheMap writeCache;
    protected final CacheMap classCache;

    protected ParcelWriterBase(CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract void startField(int fieldId);

    public abstract boolean findField(int fieldId);

    public abstract ParcelWriterBase createChild();
}
