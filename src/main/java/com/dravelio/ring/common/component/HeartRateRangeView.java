/*
 * Shows time spent in five heart-rate zones as hour and minute text pairs inflated from a layout.
 * Both `setRangeData` overloads sum the five zone minute counts from their entity. A positive
 * total writes each zone through `setTimeValue`; otherwise every field shows the `data_blank`
 * string. The five single-zone setters are public and can also set one zone directly.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.HeartRateRangeViewBinding;

import util.NumberFormatter;

public class HeartRateRangeView extends LinearLayout {
    /**
     * Assigned by `bindViews` in each constructor; it is null until then, and every setter
     * dereferences it.
     */
    HeartRateRangeViewBinding binding;

    public HeartRateRangeView(Context context) {
        super(context);
        bindViews(context);
    }

    public HeartRateRangeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // Inflating with this view as the parent attaches the layout's children to this
        // LinearLayout, and the returned root is what the binding is built from.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.heart_rate_range_view, this);
        binding = HeartRateRangeViewBinding.bind(view);
    }

    /**
     * Splits a minute count into whole hours and remaining minutes. For example, 135 gives "2" and
     * 15 formatted with pattern "00", and 7 gives "0" and 7. Counts below 60, including negatives,
     * always show hour "0".
     */
    private void setTimeValue(TextView hourView, TextView minuteView, int minutes) {
        if (minutes < 60) {
            hourView.setText(String.valueOf(0));
            minuteView.setText(NumberFormatter.format(minutes, "00"));
        } else{
            int h = minutes / 60;
            int m = minutes % 60;
            hourView.setText(String.valueOf(h));
            minuteView.setText(NumberFormatter.format(m, "00"));
        }
    }

    /**
     * Writes all five zones once before checking the total. When the total is zero, the blank
     * strings below overwrite them; when it is positive, the same values are written again.
     */
    public void setRangeData(TimingHeartRateEntity entity){
        setLightValue(entity.getLightCount());
        setWeightValue(entity.getWeightCount());
        setAerobicValue(entity.getAerobicCount());
        setAnaerobicValue(entity.getAnaerobicCount());
        setMaxValue(entity.getMaxCount());

        // Total zone minutes decides between real values and blanks; a total of zero or less
        // blanks every field.
        int minute = entity.getLightCount() + entity.getWeightCount() + entity.getAerobicCount() + entity.getAnaerobicCount() + entity.getMaxCount();

        if(minute > 0){
            setLightValue(entity.getLightCount());
            setWeightValue(entity.getWeightCount());
            setAerobicValue(entity.getAerobicCount());
            setAnaerobicValue(entity.getAnaerobicCount());
            setMaxValue(entity.getMaxCount());
        }else{
            binding.tvLightHour.setText(R.string.data_blank);
            binding.tvLightMinute.setText(R.string.data_blank);
            binding.tvWeightHour.setText(R.string.data_blank);
            binding.tvWeightMinute.setText(R.string.data_blank);
            binding.tvAerobicHour.setText(R.string.data_blank);
            binding.tvAerobicMinute.setText(R.string.data_blank);
            binding.tvAnaerobicHour.setText(R.string.data_blank);
            binding.tvAnaerobicMinute.setText(R.string.data_blank);
            binding.tvMaxHour.setText(R.string.data_blank);
            binding.tvMaxMinute.setText(R.string.data_blank);
        }
    }

    /**
     * Same rule as the other overload, using the workout record's minute getters; here the zones
     * are written only when the total is positive.
     */
    public void setRangeData(WorkOutRecordsEntity entity){
        int minute = entity.getLightMinutes() + entity.getWeightMinutes() + entity.getAerobicMinutes() + entity.getAnaerobicMinutes() + entity.getMaxMinutes();

        if(minute > 0){
            setLightValue(entity.getLightMinutes());
            setWeightValue(entity.getWeightMinutes());
            setAerobicValue(entity.getAerobicMinutes());
            setAnaerobicValue(entity.getAnaerobicMinutes());
            setMaxValue(entity.getMaxMinutes());
        }else{
            binding.tvLightHour.setText(R.string.data_blank);
            binding.tvLightMinute.setText(R.string.data_blank);
            binding.tvWeightHour.setText(R.string.data_blank);
            binding.tvWeightMinute.setText(R.string.data_blank);
            binding.tvAerobicHour.setText(R.string.data_blank);
            binding.tvAerobicMinute.setText(R.string.data_blank);
            binding.tvAnaerobicHour.setText(R.string.data_blank);
            binding.tvAnaerobicMinute.setText(R.string.data_blank);
            binding.tvMaxHour.setText(R.string.data_blank);
            binding.tvMaxMinute.setText(R.string.data_blank);
        }
    }

    /**
     * Each single-zone setter routes one minute count to its hour and minute fields without
     * checking the total or blanking.
     */
    public void setLightValue(int light){
        setTimeValue(binding.tvLightHour, binding.tvLightMinute, light);
    }

    public void setWeightValue(int weight){
        setTimeValue(binding.tvWeightHour, binding.tvWeightMinute, weight);
    }

    public void setAerobicValue(int aerobic){
        setTimeValue(binding.tvAerobicHour, binding.tvAerobicMinute, aerobic);
    }

    public void setAnaerobicValue(int anaerobic){
        setTimeValue(binding.tvAnaerobicHour, binding.tvAnaerobicMinute, anaerobic);
    }

    public void setMaxValue(int max){
        setTimeValue(binding.tvMaxHour, binding.tvMaxMinute, max);
    }
}
