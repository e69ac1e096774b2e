/*
 * Counts hits, misses and puts for an access-ordered map and reports them, with an integer hit
 * rate, through toString.
 */
package app.core2;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class LruCache<K, V> {
    public int hitCount;
    public final LinkedHashMap<K, V> map;
    public int missCount;
    public int putCount;

    public LruCache() {
        // The third argument true orders entries by access, least recently used first, rather than
        // by insertion.
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    @Override
    public final synchronized String toString() {
        int hitPercent;
        int hits = this.hitCount;
        int misses = this.missCount;
        int accesses = hits + misses;
        if (accesses != 0) {
            // Integer division truncates: 2 hits and 1 miss give 66.
            hitPercent = (hits * 100) / accesses;
        } else {
            hitPercent = 0;
        }
        return String.format(Locale.US, "LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", Integer.valueOf(20), Integer.valueOf(this.hitCount), Integer.valueOf(this.missCount), Integer.valueOf(hitPercent));
    }
}
