/*
 * Keeps values under primitive long keys in a greenDAO LongHashMap, each wrapped in a
 * WeakReference so the garbage collector may drop a value nothing else holds, after which a lookup
 * returns null just as for a missing key. One ReentrantLock guards the map: clear, removeAll,
 * remove, get and put take and release it themselves, while peek and putUnlocked touch the map
 * bare and leave locking to a caller who brackets them with lock() and unlock(). The boxed Long
 * methods of the Cache interface forward to the long-keyed methods.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.internal.LongHashMap;

/**
 * key 为 long 的弱引用缓存类。
 * Weak cache with key is long.
 *
 * @param <T> 要缓存元素的 Value 类型
 *            Value type of element to cache
 */
public class LongKeyWeakCache<T> implements Cache<Long, T> {
    private final ReentrantLock lock = new ReentrantLock();
    private final LongHashMap<Reference<T>> cache = new LongHashMap<>();

    @Override
    public void clear() {
        lock.lock();
        try {
            cache.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void removeAll(Iterable<Long> keys) {
        lock.lock();
        try {
            for (Long key: keys) {
                cache.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only the map lookup runs under the lock; the referent is read after release, and null comes
     * back both when the key is absent and when its value was collected.
     */
    public T getValueLocked(long key) {
        lock.lock();
        Reference<T> rt;
        try {
            rt = cache.get(key);
        } finally {
            lock.unlock();
        }
        if (rt != null) {
            return rt.get();
        }
        return null;
    }

    /**
     * Reads without the lock, so if other threads may write, the caller should hold lock() around
     * this call.
     */
    public T peekValue(long key) {
        Reference<T> rt = cache.get(key);
        if (rt != null) {
            return rt.get();
        }
        return null;
    }

    public void putLocked(long key, T value) {
        lock.lock();
        try {
            cache.put(key, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void remove(Long key) {
        lock.lock();
        try {
            cache.remove(key);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Passes level straight to the map's reserveRoom, and does so without taking the lock.
     */
    @Override
    public void trimMemory(int level) {
        cache.reserveRoom(level);
    }

    @Override
    public T get(Long key) {
        // Unboxes the key, so a null Long throws NullPointerException before the map is touched.
        return getValueLocked(key);
    }

    @Override
    public T peek(Long key) {
        return peekValue(key);
    }

    @Override
    public void put(Long key, T value) {
        putLocked(key, value);
    }

    /**
     * Replaces any existing entry for the key; the caller is responsible for holding lock().
     */
    public void putValueUnlocked(long key, T value) {
        cache.put(key, new WeakReference<>(value));
    }

    @Override
    public void putUnlocked(Long key, T value) {
        putValueUnlocked(key.longValue(), value);
    }

    /**
     * The lock is reentrant, so a thread holding it may still call get, put or remove, which lock
     * again; each lock() needs a matching unlock().
     */
    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
