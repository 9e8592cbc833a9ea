/*
 * Wraps one int card type as a list item for the multi-type adapter; getItemType returns it, and
 * equals and hashCode compare only that type, so two items with the same type are equal.
 */
package com.dravelio.ring.health;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BandDataItem implements MultiItemEntity {

    private final int type;

    public BandDataItem(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BandDataItem that = (BandDataItem) o;
        return this.type == that.type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
