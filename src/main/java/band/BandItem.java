/*
 * Base model for one band entry, holding scan and display fields such as name, address, signal,
 * type, color, platform and selection state. Identity is the address alone: equals compares
 * addresses with TextUtils.equals, and hashCode uses the address's hash. Two items for the same
 * address with different names or signals are therefore equal and collapse to one entry in
 * hash-based collections. Subclasses supply loadImage to draw the band in a given color.
 */
package band;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

public abstract class BandItem {

    private String name;
    private String address;
    private int signal;
    private int type;
    private String model;
    private boolean selected;
    private int color;
    private CRPScanRecordInfo.McuPlatform platform;
    private String version;
    private int size;

    /**
     * Name and address have no setters, so an item's identity is fixed at construction.
     */
    public BandItem(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        // TextUtils.equals treats two null addresses as equal, and any non-BandItem object as
        // unequal.
        if (obj instanceof BandItem) {
            String key1 = this.getAddress();
            String key2 = ((BandItem)obj).getAddress();
            return TextUtils.equals(key1, key2);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.getAddress().hashCode();
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAddress() {
        return address;
    }

    public int getSignal() {
        return signal;
    }

    public int getType() {
        return type;
    }

    public CRPScanRecordInfo.McuPlatform getPlatform() {
        return platform;
    }

    public int getColor() {
        return color;
    }

    /**
     * The color to draw is passed in by the caller instead of being read from the color field.
     */
    public abstract void loadImage(ImageView imageView, int color);

    public int getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlatform(CRPScanRecordInfo.McuPlatform platform) {
        this.platform = platform;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
