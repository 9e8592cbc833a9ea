/*
 * Binds each ProfileBean to an item_profile row by filling its title and info text views;
 * ProfileActivity supplies the list through setList and handles the clicks.
 */
package com.dravelio.ring.user.profile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

public class ProfileAdapter extends BaseQuickAdapter<ProfileBean,BaseViewHolder> {

    public ProfileAdapter (){
        super(R.layout.item_profile);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfileBean profileItem) {
        holder.setText(R.id.tv_profile_title,profileItem.getTitle());
        holder.setText(R.id.tv_profile_info,profileItem.getInfo());

    }
}
