package app.items;

/**
 * An item as FlagResolver reads it: its id, its type and whether it is extended.
 */
public class ItemInfo {
    public int type;
    private final long id;
    private final boolean extended;

    public ItemInfo(long id, int type, boolean extended) {
        this.id = id;
        this.type = type;
        this.extended = extended;
    }

    public long getId() {
        return id;
    }

    public boolean isExtended() {
        return extended;
    }
}
