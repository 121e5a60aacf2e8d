/*
 * Keeps values for a fixed time in an access-ordered LinkedHashMap that drops its least recently
 * used entry once it holds more than maxElements. Each put stamps an expiry on the
 * elapsed-realtime clock, and getValue checks that expiry only when the value is read; both
 * methods lock the cache.
 */
package com.telritec.mobile.common.util.cache;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache whose values expire a fixed time after they are put, holding at most maxElements values
 * (the least recently used goes first).
 */
public class TTLCache<K, V> {

    private final long mTtlMillis;
    private final LinkedHashMap<K, Entry<V>> mEntries;

    private static class Entry<V> {
        final V value;
        final long expiry;

        Entry(V value, long expiry) {
            this.value = value;
            this.expiry = expiry;
        }
    }

    public TTLCache(final int maxElements, long ttlMillis) {
        mTtlMillis = ttlMillis;
        // Passing true orders entries by access, so get and put both make an entry the youngest:
        // with maxElements 2, putting a and b, reading a, then putting c evicts b.
        mEntries = new LinkedHashMap<K, Entry<V>>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, Entry<V>> eldest) {
                return size() > maxElements;
            }
        };
    }

    public synchronized void putValue(K key, V value) {
        mEntries.put(key, new Entry<>(value, SystemClock.elapsedRealtime() + mTtlMillis));
    }

    /**
     * The value, or null when there is none or it has expired.
     */
    public synchronized V getValue(K key) {
        Entry<V> entry = mEntries.get(key);
        if (entry == null) {
            return null;
        }
        // Expired entries are only removed here, so until they are read they still count toward
        // maxElements.
        if (SystemClock.elapsedRealtime() >= entry.expiry) {
            mEntries.remove(key);
            return null;
        }
        return entry.value;
    }
}
