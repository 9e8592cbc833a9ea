/*
 * Renders scanned bands as list rows and places each new band as it arrives. convert fills a row
 * with name, address, a color label from colorName and a size string, and shows the charging icon
 * for selected items. addBandSorted picks the insert position: selected bands go first, and the
 * rest run from highest to lowest getColor value, which DeviceScanActivity fills with the RSSI.
 */
package com.dravelio.ring.user.device;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.bioRingo.R;

import band.BandItem;

import java.util.List;

import logging.Logger;

public class BandScanAdapter extends BaseQuickAdapter<BandItem, BaseViewHolder> {
    public BandScanAdapter() {
        super(R.layout.item_device_scan);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandItem item) {
        Logger.log("convert: " + item.getClass().getSimpleName());
        ImageView ivDevice = helper.getView(R.id.iv_device);
        // Clears the image left by a recycled row before loadImage sets this item's picture.
        ivDevice.setImageDrawable(null);
        item.loadImage(ivDevice, item.getSignal());

        helper.setText(R.id.tv_device_name, item.getName());
        helper.setText(R.id.tv_mac_address, item.getAddress());
        String color = colorName(item.getSignal());
        String size = getContext().getString(R.string.firmware_device_size_title) + " " + item.getSize();
        helper.setText(R.id.tv_device_color_and_size, color + ", " + size);
        helper.setVisible(R.id.iv_charging, item.isSelected());
    }

    /**
     * Maps signal values 0 to 4 to color names; any other value keeps the gold default, so every
     * value still yields a label.
     */
    private String colorName(int signal) {
        int text = R.string.device_color_gold;
        switch (signal) {
            case 0:
                text = R.string.device_color_gun;
                break;
            case 1:
                text = R.string.device_color_silver;
                break;
            case 2:
                text = R.string.device_color_rose_gold;
                break;
            case 3:
                text = R.string.device_color_gold;
                break;
            case 4:
                text = R.string.device_color_coffee_gold;
                break;
        }
        return getContext().getString(text);
    }

    public void addBandSorted(@NonNull BandItem item) {
        Logger.log("addData address: " + item.getAddress());
        Logger.log("addData rssi: " + item.getColor());

        List<BandItem> bands = getData();

        // Defaults to appending, which is used when no unselected band has a lower getColor value
        // than the new one.
        int index = bands.size();
        // Selected bands always go to index 0, so a newer selected band appears above older ones.
        if (item.isSelected()) {
            index = 0;
            addData(index, item);
        } else {
            // Selected rows are skipped, and the first unselected row with a lower value is where
            // the new band goes. Example: unselected values -50 and -70 with a new -60 give index
            // 1, so the list becomes -50, -60, -70. An equal value is placed after the existing
            // one because the comparison is strict.
            for (int i = 0; i < bands.size(); i++) {
                BandItem band = bands.get(i);
                if (!band.isSelected() && band.getColor() < item.getColor()) {
                    index = i;
                    break;
                }
            }
            addData(index, item);
        }
    }
}
