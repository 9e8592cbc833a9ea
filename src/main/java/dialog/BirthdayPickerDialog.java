/*
 * Builds a bottom-anchored dialog with year, month and day wheels. It rebuilds the day list
 * whenever the year or month changes, so the day range always fits the chosen month.
 * setSelectedDate moves the wheels to a given date, and Done turns the three positions back into a
 * Date for the listener.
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.profile.BirthdaySettings;

/**
 * The bottom dialog that picks a birthday on year, month and day wheels; the years are those
 * BirthdaySettings offers, and the day wheel follows the length of the month chosen.
 */
public class BirthdayPickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private final List<Integer> years = BirthdaySettings.getBirthYearOptions();
    private final WheelPicker wpYear;
    private final WheelPicker wpMonth;
    private final WheelPicker wpDay;
    private OnDateSelectedListener onDateSelectedListener;

    public BirthdayPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_wheel_date_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wpYear = findViewById(R.id.wheel_date_picker_year);
        wpMonth = findViewById(R.id.wheel_date_picker_month);
        wpDay = findViewById(R.id.wheel_date_picker_day);
        wpYear.setData(years);
        wpMonth.setData(numbers(12));
        // The year change matters too: a leap year gives February 29 days, and other years give
        // 28.
        wpYear.setOnItemSelectedListener((picker, data, position) -> updateDays());
        wpMonth.setOnItemSelectedListener((picker, data, position) -> updateDays());
        // Called after the year and month wheels have their data, since chosenDay reads their
        // current positions.
        updateDays();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_done).setOnClickListener(v -> onDone());
    }

    public BirthdayPickerDialog setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        wpYear.setSelectedItemPosition(years.indexOf(calendar.get(Calendar.YEAR)));
        // Calendar months start at 0, which lines up with the month wheel's positions 0 to 11 over
        // the numbers 1 to 12.
        wpMonth.setSelectedItemPosition(calendar.get(Calendar.MONTH));
        // The day list is rebuilt for the new month before the day is selected, so day 31 has a
        // position to land on.
        updateDays();
        wpDay.setSelectedItemPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        return this;
    }

    public BirthdayPickerDialog setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
        return this;
    }

    /**
     * Midnight of the chosen day.
     */
    private Calendar chosenDay(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, including the time, before the year, month and day are set.
        calendar.clear();
        calendar.set(years.get(wpYear.getCurrentItemPosition()), wpMonth.getCurrentItemPosition(), dayOfMonth);
        return calendar;
    }

    private void updateDays() {
        // Day 1 keeps the probe valid in every month; getActualMaximum then gives 30 for April and
        // 31 for May.
        wpDay.setData(numbers(chosenDay(1).getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<Integer> numbers(int count) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            numbers.add(i);
        }
        return numbers;
    }

    private void onDone() {
        dismiss();
        if (onDateSelectedListener != null) {
            // Position 0 is day 1, so one is added back.
            onDateSelectedListener.onDateSelected(chosenDay(wpDay.getCurrentItemPosition() + 1).getTime());
        }
    }
}
