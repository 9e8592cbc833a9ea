/*
 * Holder for the type 1 row that leads the list when no band is active; it binds nothing and has
 * nothing to tear down.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlaceholderViewHolder extends BaseHealthViewHolder {

    public PlaceholderViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    @Override
    public void bindViewHolder() {

    }

    @Override
    public void destroy() {

    }
}
