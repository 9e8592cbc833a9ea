/*
 * Maps an item and a catalog to one of a few fixed codes. Null input, or an item type other than
 * 5, 9 or 12, gives 4096. Otherwise the result depends on whether the item is extended, whether
 * the catalog is enabled, and whether the item's catalog entries include one with flags 2048.
 */
package app.util;

import java.util.List;

import app.entries.ItemEntry;
import app.items.ItemCatalog;
import app.items.ItemInfo;

public final class FlagResolver {

    public static int resolveFlags(ItemInfo itemInfo, ItemCatalog list) {
        int flags;
        int flagsA;
        if (itemInfo == null || list == null) {
            return 4096;
        }

        int itemType = itemInfo.type;
        if (itemType != 5 && itemType != 9 && itemType != 12) {
            return 4096;
        }

        if (itemInfo.isExtended()) {
            if (list.enabled) {
                List<ItemEntry> entries = list.getFlags(itemInfo.getId());
                if (entries != null && entries.size() > 0) {
                    for (ItemEntry entry : entries) {
                        // For extended items, an entry with flags 2048 yields 4096; the
                        // non-extended branch does the reverse and yields 4112.
                        if (entry.flags == 2048) return 4096;
                    }
                    flagsA = 4111;
                } else {
                    flagsA = 4110;
                }
            } else {
                flagsA = 4108;
            }
        } else {
            if (!list.enabled) {
                // With the catalog disabled, a non-extended item is decided by the catalog as a
                // whole, not by its own entries.
                if (list.findFlag(2048) != null) {
                    return 4112;
                }
                return 4096;
            }
            List<ItemEntry> entries = list.getFlags(itemInfo.getId());
            if (entries == null || entries.size() <= 0) {
                return 4110;
            }
            for (ItemEntry entry : entries) {
                if (entry.flags == 2048) {
                    flags = 4112;
                    return flags;
                }
            }
            return 4096;
        }
        return flagsA;
    }
}
