package com.dravelio.ring.health;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items whose type is not in supportedTypes are dropped in setNewInstance, so only the eight types registered
 * below can reach convert.
 */
public class BandDataAdapter extends BaseMultiItemQuickAdapter<BandDataItem, BaseViewHolder> {

    private final Context context;
    /**
     * Must hold exactly the types passed to addItemType.
     */
    private final List<Integer> supportedTypes = new ArrayList<>();

    public BandDataAdapter(Context context, List<BandDataItem> data) {
        super(data);
        this.context = context;

        addItemType(1, R.layout.item_today_add_smart_device);
        addItemType(2, R.layout.item_today_band_activity);
        addItemType(12, R.layout.item_today_band_workout_records);
        addItemType(3, R.layout.item_today_band_sleep);
        addItemType(8, R.layout.item_today_band_heart_rate);
        addItemType(6, R.layout.item_today_band_blood_oxygen);
        addItemType(9, R.layout.item_today_band_hrv);
        addItemType(11, R.layout.item_today_band_stress);

        // Keep this list in step with the addItemType calls above. A type registered there but
        // missing here is filtered out in setNewInstance.
        supportedTypes.add(1);
        supportedTypes.add(2);
        supportedTypes.add(12);
        supportedTypes.add(3);
        supportedTypes.add(8);
        supportedTypes.add(6);
        supportedTypes.add(9);
        supportedTypes.add(11);

        addChildClickViewIds(
                R.id.btn_add_band,
                R.id.fl_measure,
                R.id.tv_start_workout,
                R.id.ic_close_anim
        );
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BandDataItem bandDataItem) {
        // One card per row view: a card subscribes to the activity's events when it is made, so a
        // card made on every bind would stay subscribed beside the next one.
        BaseHealthViewHolder baseHealthViewHolder = (BaseHealthViewHolder) baseViewHolder.itemView.getTag();
        if (baseHealthViewHolder == null) {
            baseHealthViewHolder = ViewHolderFactory.create(context, baseViewHolder, bandDataItem.getItemType());
            baseViewHolder.itemView.setTag(baseHealthViewHolder);
        }
        // No holder for this type leaves the row unbound.
        if(null == baseHealthViewHolder) return ;
        baseHealthViewHolder.bindViewHolder();
    }

    /**
     * A null list becomes an empty one. Unsupported types are removed and order is kept. For
     * example, types [2, 7, 8] pass on [2, 8].
     */
    @Override public void setNewInstance(@Nullable List<BandDataItem> data) {
        List<BandDataItem> bandDataItems = new ArrayList<>();

        if(data != null) {
            for (BandDataItem item : data) {
                if(supportedTypes.contains(item.getItemType())) {
                    bandDataItems.add(item);
                }
            }
        }

        super.setNewInstance(bandDataItems);
    }
}
