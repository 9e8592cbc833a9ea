/*
 * Builds a bottom-anchored dialog with one number wheel. setItems fills the wheel and keeps the
 * same list, so Done can map the wheel position back to a value. setSelectedIndex points into
 * whatever data the wheel has loaded, so it follows setItems.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one wheel of heart rates (the alert threshold); Done reports the rate in the
 * middle of the wheel, Cancel closes without a choice.
 */
public class HeartRatePickerDialog extends Dialog {

    /**
     * Hears the heart rate chosen with Done.
     */
    public interface OnSelectListener {
        void onSelect(int heartRate);
    }

    private final WheelPicker wpNumber;
    /**
     * Starts empty, so pressing Done before setItems reports nothing instead of failing on get.
     */
    private List<Integer> items = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public HeartRatePickerDialog(Context context) {
        super(context);
        setContentView(R.layout.view_number_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wpNumber = findViewById(R.id.wp_number);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_done).setOnClickListener(v -> onDone());
    }

    public HeartRatePickerDialog setItems(List<Integer> items) {
        // The list is kept, not copied; changing it afterwards changes what Done reports.
        this.items = items;
        wpNumber.setData(items);
        return this;
    }

    /**
     * A position in the items, not a heart rate.
     */
    public HeartRatePickerDialog setSelectedIndex(int index) {
        wpNumber.setSelectedItemPosition(index);
        return this;
    }

    public HeartRatePickerDialog setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    private void onDone() {
        dismiss();
        // dismiss comes first, so the dialog closes even when nothing is reported. With items 40,
        // 41 and 42 and the wheel on position 1, the listener gets 41.
        if (onSelectListener != null && !items.isEmpty()) {
            onSelectListener.onSelect(items.get(wpNumber.getCurrentItemPosition()));
        }
    }
}
