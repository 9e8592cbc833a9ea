/*
 * An immutable pair of an item id and an int of flags, exposed as public final fields with no
 * accessors.
 */
package app.entries;

/**
 * One flag value recorded for an item of an {@link app.items.ItemCatalog}.
 */
public class ItemEntry {
    public final long itemId;
    public final int flags;

    public ItemEntry(long itemId, int flags) {
        this.itemId = itemId;
        this.flags = flags;
    }
}
