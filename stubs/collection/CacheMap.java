// Stand-in for androidx.collection.ArrayMap (renamed): the versioned parcel's method and class caches.
package collection;

import java.util.HashMap;

public class CacheMap<K, V> extends HashMap<K, V> {
}
