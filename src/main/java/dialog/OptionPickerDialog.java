/*
 * Builds a bottom-anchored dialog with one wheel over a string array. The wheel shows the array,
 * and Done maps the wheel's position back into the same array, so position and index always match.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;

import java.util.Arrays;

/**
 * A bottom dialog with one wheel over a list of options; Done reports the option in the middle of
 * the wheel and its index, Cancel closes without a choice.
 */
public class OptionPickerDialog extends Dialog {

    /**
     * Hears the option chosen with Done and its index in the options given.
     */
    public interface OnSelectListener {
        void onSelect(String option, int index);
    }

    private final String[] options;
    private final WheelPicker wpUnit;
    private OnSelectListener onSelectListener;

    public OptionPickerDialog(Context context, String[] options) {
        super(context);
        this.options = options;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unit_format_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wpUnit = findViewById(R.id.wp_unit);
        // Arrays.asList wraps the array rather than copying it, so the wheel's list and options
        // share the same elements.
        wpUnit.setData(Arrays.asList(options));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_done).setOnClickListener(v -> onDone());
    }

    /**
     * The index is a position in the options: with options "km" and "mi", 1 selects "mi".
     */
    public OptionPickerDialog setSelectedIndex(int index) {
        wpUnit.setSelectedItemPosition(index);
        return this;
    }

    public OptionPickerDialog setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    private void onDone() {
        dismiss();
        if (onSelectListener != null) {
            int index = wpUnit.getCurrentItemPosition();
            // Both the option text and its index are reported, so callers can store the index and
            // show the text.
            onSelectListener.onSelect(options[index], index);
        }
    }
}
