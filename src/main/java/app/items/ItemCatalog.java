package app.items;

import java.util.ArrayList;
import java.util.List;

import app.entries.ItemEntry;

/**
 * The flag entries of all items, and whether the catalog is enabled.
 */
public class ItemCatalog {
    public boolean enabled;
    private final List<ItemEntry> entries;

    public ItemCatalog(boolean enabled, List<ItemEntry> entries) {
        this.enabled = enabled;
        this.entries = entries;
    }

    /**
     * The entries of one item, in catalog order; empty when it has none.
     */
    public List<ItemEntry> getFlags(long itemId) {
        List<ItemEntry> result = new ArrayList<>();
        for (ItemEntry entry : entries) {
            if (entry.itemId == itemId) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * The first entry of any item with exactly these flags, or null.
     */
    public ItemEntry findFlag(int flags) {
        for (ItemEntry entry : entries) {
            if (entry.flags == flags) {
                return entry;
            }
        }
        return null;
    }
}
