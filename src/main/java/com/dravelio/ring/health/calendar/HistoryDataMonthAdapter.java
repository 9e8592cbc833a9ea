/*
 * Lays out one month as a 7-column grid. Blank cells before the first day and after the last day
 * pad out whole weeks, and the remaining cells are days numbered from 1. Data type 2 uses a cell
 * with a three-ring progress view fed from the day's [step, calories, duration] fractions. Every
 * other type uses a plain cell that is marked when the day has any data. Days after today in the
 * current month are dimmed and get no click handler. Taps go to OnSelectDayStepListener, which
 * HistoryCalendarAdapter uses to move the highlight and open statistics.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

import app.ring.sync.ConcentricProgressHelper;

import util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class HistoryDataMonthAdapter extends RecyclerView.Adapter<HistoryDataMonthAdapter.MonthViewHolder> {
    static class MonthViewHolder extends RecyclerView.ViewHolder {

        MonthViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnSelectDayStepListener {
        void onDaySelected(View itemView, TextView tvDay, Date date, boolean hasData);
    }


    private OnSelectDayStepListener daySelectListener;

    private final LayoutInflater inflater;
    private final Context context;
    private final HistoryCalendarAdapter calendarAdapter;
    /**
     * Maps day of month to its values. It may be null when the month has no data, and getDayData
     * then returns null for every day.
     */
    private final Map<Integer, List<Float>> dayData;
    private Date month;
    private final int leadingBlanks;
    private final int trailingBlanks;
    private int dataType;

    public HistoryDataMonthAdapter(Context context,
                                   HistoryCalendarAdapter calendarAdapter,
                                   Date month,
                                   Map<Integer, List<Float>> dayData
    ) {
        this.context = context;
        this.calendarAdapter = calendarAdapter;
        this.inflater = LayoutInflater.from(context);
        this.month = month;
        this.dayData = dayData;
        // Example: if the month starts on weekday 4 there are 3 leading blanks, and if it ends on
        // weekday 5 there are 2 trailing blanks. A 30-day month then has 35 cells, exactly five
        // rows of seven.
        leadingBlanks = DateUtils.getWeekdayOfFirstDay(month) - 1;// 月初至周日前面多少天
        trailingBlanks = 7 - DateUtils.getWeekdayOfLastDay(month);// 月末至周日 天数
    }


    private List<Float> getDayData(int day){
        if (dayData == null){
            return null;
        }
        return dayData.get(day);
    }


    /**
     * Ignores the tap when no listener is set, and for days after today in the current month.
     * Otherwise it passes on the day's date and whether the day has data.
     */
    private void dispatchDayClick(int day, LinearLayout layoutDay, TextView tvDay, boolean hasData) {
        if (daySelectListener == null) {
            return;
        }
        // 在当前月且在今天之后的日期不响应
        if (DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(new Date())) {
            if (DateUtils.getDayOfMonth(new Date()) < day) {
                return;
            }
        }
        Date date = getDateOfDay(day);
        daySelectListener.onDaySelected(layoutDay, tvDay, date, hasData);
    }

    /**
     * Variant for the ring cell: it passes a null item view and hasData true, which makes
     * HistoryCalendarAdapter highlight only the text.
     */
    private void dispatchDayClickWithoutLayout(int day, TextView tvDay) {
        if (daySelectListener == null) {
            return;
        }
        // 在当前月且在今天之后的日期不响应
        if (DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(new Date())) {
            if (DateUtils.getDayOfMonth(new Date()) < day) {
                return;
            }
        }

        Date date = getDateOfDay(day);
        daySelectListener.onDaySelected(null, tvDay, date, true);
    }

    /**
     * A day counts as future only within the current month, so days of earlier months never do.
     */
    private boolean isFutureDay(Date month, int day) {
        Date now = new Date();
        if (DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(now)) {
            return DateUtils.getDayOfMonth(now) < day;
        }
        return false;
    }

    /**
     * True for the day matching the date the calendar was opened with, which is pre-highlighted
     * when bound.
     */
    private boolean isSelectedDay(Date month, int day) {
        Date selectedDate = calendarAdapter.getDate();
        if (DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(selectedDate)) {
            return DateUtils.getDayOfMonth(selectedDate) == day;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return DateUtils.getDaysOfMonth(month) + leadingBlanks + trailingBlanks;
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // 活动显示方式
        if (viewType == 0){
            ConcentricCircleProgressView goalProgressView  = holder.itemView.findViewById(R.id.goal_progress_view);
            TextView tvDay = holder.itemView.findViewById(R.id.tv_day);
            // Positions before leadingBlanks or past the last day are hidden padding. For in-range
            // positions, position 3 with 3 leading blanks is day 1.
            if (position < leadingBlanks || position > getItemCount() - trailingBlanks - 1) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                int day = position - leadingBlanks + 1;
                tvDay.setText(String.valueOf(day));
                List<Float> progress;
                progress = getDayData(day);
                if (null != progress){
                    // Fractions are scaled by 100 for the helper, so a step completion of 0.5 is
                    // drawn as 50.
                    ConcentricProgressHelper.setConcentricProgressSimple(goalProgressView, progress.get(0)*100, progress.get(1)*100, progress.get(2)*100, false);
                }else {
                    ConcentricProgressHelper.setConcentricProgressSimple(goalProgressView, 0, 0, 0,false);
                }

                // Future days hide the rings and get no click listener in this bind.
                if (isFutureDay(month, day)) {
                    goalProgressView.setVisibility(View.INVISIBLE);
                    tvDay.setTextColor(ContextCompat.getColor(context, R.color.global_assist_1));
                } else {
                    tvDay.setTextColor(ContextCompat.getColor(context, R.color.global_assist_1));
                    if (isSelectedDay(month, day)) {
                        calendarAdapter.selectDayText(tvDay);
                    }
                    holder.itemView.setOnClickListener(v -> onDayViewClicked(day, tvDay, v));
                    // 设置显示cicleView
                    goalProgressView.setVisibility(View.VISIBLE);
                }

            }

            return;
        }

        // 其它
        TextView tvDay = holder.itemView.findViewById(R.id.tv_day);
        // Plain cell: data days are marked before the selected check, so selectDay can overwrite
        // the mark with the selected style. The click passes on whether the day had data.
        LinearLayout layoutDay = holder.itemView.findViewById(R.id.layout_day);

        if (position < leadingBlanks || position > getItemCount() - trailingBlanks - 1) {
            tvDay.setVisibility(View.GONE);
            layoutDay.setVisibility(View.GONE);
        } else {
            tvDay.setVisibility(View.VISIBLE);
            layoutDay.setVisibility(View.VISIBLE);
            int day = position - leadingBlanks + 1;
            tvDay.setText(String.valueOf(day));

            if (isFutureDay(month, day)) {
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.global_assist_3));
            } else {
                List<Float> dayData = getDayData(day);
                if (dayData != null) {
                    calendarAdapter.markDataDay(layoutDay, tvDay);
                }

                if (isSelectedDay(month, day)) {
                    calendarAdapter.selectDay(layoutDay, tvDay, dayData != null);
                }

                holder.itemView.setOnClickListener(v -> onLayoutDayClicked(day, layoutDay, tvDay, dayData, v));
            }
        }
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 (data type 2) inflates the ring cell layout, and any other type inflates the
        // plain day layout.
        View view =viewType == 0 ? inflater.inflate(R.layout.item_history_activity_data_month, parent, false) : inflater.inflate(R.layout.item_history_data_month, parent, false);
        return new MonthViewHolder(view);
    }


    @NonNull
    private Date getDateOfDay(int day) {
        // Builds the date of the given day within this month through DateUtils.
        return DateUtils.setDayOfMonth(month, day);
    }

    private void onDayViewClicked(int day, TextView tvDay, View view) {
        dispatchDayClickWithoutLayout(day, tvDay);
    }

    private void onLayoutDayClicked(int day, LinearLayout layoutDay, TextView tvDay, List<Float> dayData, View view) {
        dispatchDayClick(day, layoutDay, tvDay, dayData!=null);
    }

    public int getDataType() {
        return dataType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell in a month has the same view type, which depends only on the data type and
        // not on the position.
        if (getDataType() == 2){
            return 0;
        }

        return 1;
    }

    /**
     * Must be set before the adapter is attached, so the first layout uses the right cell type.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setOnSelectDayStepListener(OnSelectDayStepListener listener) {
        daySelectListener = listener;
    }
}
