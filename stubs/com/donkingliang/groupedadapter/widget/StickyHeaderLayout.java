// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (donkingliang, 2.x API), written from
// this app's calls; not the real library.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Wraps a RecyclerView that shows a GroupedRecyclerViewAdapter. While sticky, the header of the
 * group at the top of the list stays pinned over the list as it scrolls.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private BaseViewHolder stickyHolder;
    private int stickyGroup = -1;
    private boolean sticky = true;

    public StickyHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public StickyHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    updateStickyHeader();
                }
            });
        }
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        updateStickyHeader();
    }

    /**
     * Binds the pinned header to the group of the first visible row, or hides it when there is
     * none to show.
     */
    private void updateStickyHeader() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        int group = -1;
        if (sticky && adapter instanceof GroupedRecyclerViewAdapter && recyclerView.getChildCount() > 0) {
            GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            int start = 0;
            for (int i = 0; position >= 0 && i < grouped.getGroupCount(); i++) {
                start += grouped.countGroupItem(i);
                if (position < start) {
                    group = grouped.hasHeader(i) ? i : -1;
                    break;
                }
            }
            if (group >= 0) {
                if (stickyHolder == null) {
                    stickyHolder = grouped.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER);
                    addView(stickyHolder.itemView);
                }
                if (group != stickyGroup) {
                    grouped.onBindHeaderViewHolder(stickyHolder, group);
                }
            }
        }
        stickyGroup = group;
        if (stickyHolder != null) {
            stickyHolder.itemView.setVisibility(group >= 0 ? VISIBLE : GONE);
        }
    }
}
