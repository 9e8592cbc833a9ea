/*
 * Shows one row per month, from the start month in CalendarHistoryData up to the current month.
 * Each row holds a 7-column grid driven by a new HistoryDataMonthAdapter. Day taps in a grid go
 * through DaySelectForwarder, which updates the highlight here and then reports the date to
 * OnStatisticsDateListener. The adapter keeps the last highlighted day (outer view, text view and
 * whether it had data) so a new selection can restore the old one, and that state is shared by
 * every month grid. The list stays empty until setHistoryData is called.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;

import util.DateUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// 历史日历，每项为一个月
public class HistoryCalendarAdapter extends RecyclerView.Adapter<HistoryCalendarAdapter.CalendarViewHolder> {

    /**
     * One forwarder is reused by every month grid, and it holds this adapter through a weak
     * reference.
     */
    private final DaySelectForwarder daySelectForwarder = new DaySelectForwarder(this);
    /**
     * Records whether the day in selectedOuterView had data. It is set together with
     * selectedOuterView, so it is non-null whenever that view is.
     */
    private Boolean selectedFlag;
    public interface OnStatisticsDateListener {
        void onStatisticsDate(Date date);
    }

    static class DaySelectForwarder implements HistoryDataMonthAdapter.OnSelectDayStepListener {
        private final WeakReference<HistoryCalendarAdapter> weakRef;

        public DaySelectForwarder(HistoryCalendarAdapter owner) {
            weakRef = new WeakReference<>(owner);
        }

        @Override
        public void onDaySelected(View itemView, TextView tvDay, Date date, boolean hasData) {
            // A null itemView comes from the activity ring grid, where only the day text is
            // highlighted. Otherwise both the outer view and the text are styled.
            HistoryCalendarAdapter adapter = weakRef.get();
            // 标记选中
            if (itemView != null){
                adapter.selectDay(itemView, tvDay, hasData);
            }else {
                adapter.selectDayText(tvDay);
            }

            // 跳转到统计页面
            adapter.statisticsDateListener.onStatisticsDate(date);

        }
    }


    static class CalendarViewHolder extends RecyclerView.ViewHolder {

        CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final Date date;
    private final LayoutInflater inflater;
    private CalendarHistoryData historyData;
    private OnStatisticsDateListener statisticsDateListener;

    private View selectedOuterView;
    private TextView selectedTextView;

    public HistoryCalendarAdapter(Context context, Date date) {
        this.context = context;
        this.date = date;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Gives the row index of a date, counted in months from the start date, where row 0 is the
     * start month.
     */
    private int getPositionOfDate(Date day) {
        return DateUtils.getMonthsBetween(this.historyData.getDate(), day);
    }

    private String formatMonthName(Date month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    /**
     * The forwarder is attached only if a statistics listener was set before binding. The data
     * type passed down decides the grid's cell layout and colours.
     */
    private void setupMonthView(RecyclerView monthRecyclerView, Date month, Map<Integer, List<Float>> valuesOfMonth) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        monthRecyclerView.setLayoutManager(gridLayoutManager);
        HistoryDataMonthAdapter adapter = new HistoryDataMonthAdapter(context, this, month, valuesOfMonth);
        if (statisticsDateListener != null) {
            adapter.setOnSelectDayStepListener(daySelectForwarder);
        }
        adapter.setDataType(historyData.getType());
        monthRecyclerView.setAdapter(adapter);
    }
    // Reset
    public void resetSelection(View selectedView, TextView tvDay) {
        // Returns a day without data to its plain look: no outer background, the default item
        // shape and the assist colour.
        selectedView.setBackgroundResource(0);
        tvDay.setBackgroundResource(R.drawable.shape_calendar_history_item);
        tvDay.setTextColor(ContextCompat.getColor(selectedView.getContext(), R.color.global_assist_1));
        selectedView.invalidate();
    }
    // 有数据
    public void markDataDay(View selectedView, TextView tvDay) {
        // Types 3, 4 and 19 get a filled circle behind the day. Other types keep their outer
        // background unchanged, while the text still turns to the highlight colour.
        switch (historyData.getType()) {
            case 3:
                selectedView.setBackgroundResource(R.drawable.shape_calendar_sleep_main_history);
                break;
            case 4:
                selectedView.setBackgroundResource(R.drawable.shape_calendar_hrv_main_history);
                break;
            case 19:
                selectedView.setBackgroundResource(R.drawable.shape_calendar_hr_main_history);
                break;
            default:
                break;
        }
        tvDay.setBackgroundResource(0);
        tvDay.setTextColor(ContextCompat.getColor(selectedView.getContext(), R.color.main_bg_ff));
        selectedView.invalidate();
    }

    // 选中日期
    public void selectDayText(TextView tvDay) {
        // Used by the activity ring grid: the new day gets the chosen background, and then the
        // previously chosen text view is cleared.
        tvDay.setBackgroundResource(R.drawable.shape_activity_records_choose_bg);
        tvDay.setTextColor(ContextCompat.getColor(context, R.color.main_bg_ff));
        tvDay.invalidate();
        if (selectedTextView != null) {
            selectedTextView.setBackgroundResource(0);
            selectedTextView.setTextColor(ContextCompat.getColor(context, R.color.global_assist_1));
            selectedTextView.invalidate();
        }
        selectedTextView = tvDay;
    }

    // 选中日期
    public void selectDay(View selectedView, TextView tvDay, boolean hasData) {

        // For types 3, 4 and 19 the new day gets a filled circle plus a selected outer ring.
        switch (historyData.getType()) {
            case 3:
                tvDay.setBackgroundResource(R.drawable.shape_calendar_sleep_main_history);
                selectedView.setBackgroundResource(R.drawable.shape_calendar_sleep_main_history_outer_circle_selected);
                break;
            case 4:
                tvDay.setBackgroundResource(R.drawable.shape_calendar_hrv_main_history);
                selectedView.setBackgroundResource(R.drawable.shape_calendar_hrv_main_history_outer_circle_selected);
                break;
            case 19:
                tvDay.setBackgroundResource(R.drawable.shape_calendar_hr_main_history);
                selectedView.setBackgroundResource(R.drawable.shape_calendar_hr_main_history_outer_circle_selected);
                break;
            default:
                break;

        }

        tvDay.setTextColor(ContextCompat.getColor(selectedView.getContext(), R.color.main_bg_ff));
        selectedView.invalidate();
        // The previous day is restored to its data look or its plain look according to
        // selectedFlag, so data days keep their mark after the selection moves on.
        if (selectedOuterView != null) {
            // 重置上一次选中的日期
            if (selectedFlag){
                markDataDay(selectedOuterView, selectedTextView);
            }else {
                resetSelection(selectedOuterView, selectedTextView);
            }
        }
        selectedOuterView = selectedView;
        selectedTextView = tvDay;
        selectedFlag = hasData;
    }

    public Date getDateAt(int position) {
        // Uses the same mapping as onBindViewHolder: position 0 is the start month and position n
        // is n months later.
        return DateUtils.addMonths(historyData.getDate(), position);
    }

    /**
     * Example: if the start date is two months before today, the list has 3 rows and the last one
     * is the current month.
     */
    @Override
    public int getItemCount() {
        if (historyData == null) {
            return 0;
        }
        // 从起始月份到本月的月数
        return getPositionOfDate(new Date()) + 1;
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        // A fresh month adapter is built on every bind, so the grid reflects the current
        // historyData and listener.
        Date month = DateUtils.addMonths(historyData.getDate(), position);

        String monthText = formatMonthName(month);
        TextView monthTextView = holder.itemView.findViewById(R.id.tv_month);
        monthTextView.setText(monthText);

        Map<Integer, List<Float>> valuesOfMonth = historyData.getDayValues(month);
        RecyclerView monthRecyclerView = holder.itemView.findViewById(R.id.rcv_day_of_month);

        setupMonthView(monthRecyclerView, month, valuesOfMonth);
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_data_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    /**
     * Replaces the data and redraws all rows.
     */
    public void setHistoryData(CalendarHistoryData data) {
        this.historyData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the row of the month that holds the date given to the constructor, which is not
     * necessarily today.
     */
    public int getTodayPosition(){
        return getPositionOfDate(date);
    }

    public Date getDate() {
        return date;
    }

    public void setOnStatisticsDateListener(OnStatisticsDateListener listener) {
        statisticsDateListener = listener;
    }
}
