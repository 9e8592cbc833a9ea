/*
 * Binds each UserItemModel in the adapter's list to one item_user_setting row: title, icon and
 * badge visibility.
 */
package com.dravelio.ring.user;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

public class UserSettingAdapter extends BaseQuickAdapter<UserItemModel, BaseViewHolder> {

    public UserSettingAdapter() {
        super(R.layout.item_user_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserItemModel item) {
        // Title and icon are resource ids, so the row resolves them again every time it is bound.
        helper.setText(R.id.tv_item_name, item.getTitleRes());
        helper.setImageResource(R.id.iv_item_icon, item.getIconRes());
        helper.setVisible(R.id.iv_item_badge, item.isBadgeVisible());
    }

}
