/*
 * Uses the same weak-value scheme as the long-keyed cache but over a java.util.HashMap, so any key
 * type works, null included. One ReentrantLock guards clear, removeAll, remove, get and put, while
 * peek and putUnlocked skip it and rely on the caller holding lock() through the public lock() and
 * unlock() methods. A value whose referent was collected reads as null, the same as a missing key.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓存类，用于利用弱引用实现内存缓存。
 * Memory cache with weak reference.
 * @param <T> 要缓存元素的 Value 类型
 *            Value type of element to cache
 */
public class WeakCache<K, T> implements Cache<K, T> {
    private final ReentrantLock lock = new ReentrantLock();
    private final HashMap<K, Reference<T>> map = new HashMap<>();

    /**
     * HashMap is not thread-safe, so this unlocked read needs the caller to hold lock() whenever
     * another thread may be writing.
     */
    @Override
    public T peek(K uniqueId) {
        Reference<T> rt = map.get(uniqueId);
        if (rt != null) {
            return rt.get();
        }
        return null;
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            map.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        lock.lock();
        try {
            for (K key: keys) {
                map.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only the lookup sits inside the lock; the WeakReference is dereferenced after release.
     */
    @Override
    public T get(K uniqueId) {
        lock.lock();
        Reference<T> rt;
        try {
             rt = map.get(uniqueId);
        } finally {
            lock.unlock();
        }
        if (rt != null) {
            return rt.get();
        }
        return null;
    }

    @Override
    public void put(K uniqueId, T value) {
        lock.lock();
        try {
            map.put(uniqueId, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void remove(K uniqueId) {
        lock.lock();
        try {
            map.remove(uniqueId);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Overwrites any existing entry without locking; the caller should bracket it with lock() and
     * unlock().
     */
    @Override
    public void putUnlocked(K uniqueId, T value) {
        map.put(uniqueId, new WeakReference<>(value));
    }

    /**
     * Entries here are only ever dropped by remove, removeAll or clear, never by this call.
     */
    @Override
    public void trimMemory(int level) {
        // Nothing to do for this implementation.
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
