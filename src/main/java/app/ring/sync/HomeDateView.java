/*
 * Formats a date into a TextView using a pattern chosen by the 24-hour time setting: the a-format
 * string when it is on, and the default home date format otherwise.
 */
package app.ring.sync;

import android.content.Context;
import android.widget.TextView;

import com.dravelio.ring.bioRingo.R;

import app.profile.TimeFormatSettings;
import util.DateUtils;

import java.util.Date;

public class HomeDateView {

    public static void setHomeDateText(Context context, TextView textView, Date date) {
        String defPattern = context.getString(R.string.home_item_date_format);
        String pattern = TimeFormatSettings.is24Hour(context)
                ? context.getString(R.string.home_item_date_a_format)
                : defPattern;
        textView.setText(DateUtils.formatDate(date, pattern));
    }

}
