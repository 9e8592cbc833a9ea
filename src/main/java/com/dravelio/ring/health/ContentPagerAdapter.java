/*
 * Feeds a ViewPager2 from a fragment list supplied after construction; the page count is zero
 * until setFragments is called, and each position returns the list's own fragment instance.
 */
package com.dravelio.ring.health;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ContentPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public ContentPagerAdapter(@NonNull FragmentActivity fragment) {
        super(fragment);
    }
    public void setFragments(List<Fragment> fragments){
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one, so the list must hold a
        // distinct fragment per position.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments==null?0:fragments.size();
    }
}
