/*
 * Abstract base for card view holders: it keeps the list row holder and the context, and each
 * subclass fills the row in bindViewHolder and supplies its own teardown in destroy.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseHealthViewHolder {
    protected BaseViewHolder holder;
    protected Context context;

    public BaseHealthViewHolder(Context context, BaseViewHolder holder) {
        this.holder = holder;
        this.context = context;
    }

    public abstract void bindViewHolder();

    public abstract void destroy();
}
