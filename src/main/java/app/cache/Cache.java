package app.cache;

/**
 * 缓存接口，用于利用弱引用实现内存缓存。
 * Cache interface for memory caching with weak reference.
 *
 * @param <K> 要缓存元素的 Key 类型
 *            Key type of elements to cache
 * @param <T> 要缓存元素的 Value 类型
 *            Value type of element to cache
 */
public interface Cache<K, T> {
    /**
     * 通过key获取对应的value，如果没有value则返回null。该方法内部会加锁并释放锁。
     * Get the value which be associated with given key param, or null if there is none.
     * This method takes and releases the cache map's lock itself.
     */
    T get(K key);

    /**
     * Like get, but takes no lock. Hold lock() around it when other threads may write.
     */
    T peek(K key);

    void clear();

    void removeAll(Iterable<K> keys);

    /**
     * 将key对应的value与key添加到缓存map中，如果该key已存在则覆盖。（操作前先锁住map锁，保证原子性）
     * Put a key-value pair into cache map and replace old value forcibly if exists.
     * Same as {@link #putUnlocked(Object, Object)}, but this method will operate cache map's lock.
     */
    void put(K key, T value);

    /**
     * 删除key对应的value
     * Delete a key-value pair from cache map.
     */
    void remove(K key);

    /**
     * 将key对应的value与key添加到缓存map中，如果该key已存在则覆盖。
     * Same as {@link #put(Object, Object)}, but this method won't operate cache map's lock.
     */
    void putUnlocked(K key, T value);

    /**
     * What level means is left to the implementation.
     */
    void trimMemory(int level);

    /**
     * Calls to lock() and unlock() must be balanced. Holding the lock lets peek and putUnlocked
     * act as one unit.
     */
    void lock();

    void unlock();
}
