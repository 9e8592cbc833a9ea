/*
 * Shared base for the heart-rate day, week and month pagers. It supplies the earliest date for the
 * page range from stored timing records. It also keeps the app-wide selectedDate in step with the
 * pager.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.PagerFragment;

import app.repository.TimingHeartRateRepository;

import java.util.Date;
import java.util.List;

public abstract class HeartRatePagerFragment extends PagerFragment {
    @Override
    protected Date getStartDate() {
        TimingHeartRateRepository repository = TimingHeartRateRepository.getInstance();
        List<TimingHeartRateEntity> list = repository.findFromNow();
        // With no stored records the range starts today, so there is always at least the current
        // page. Otherwise it starts at the date of the first record that findFromNow returns.
        if (list.isEmpty()) {
            return new Date();
        } else {
            return list.get(0).getDate();
        }
    }

    /**
     * The activity gives its date (selectedDate) before this pager's views exist, so the pager
     * moves to it once they do.
     */
    @Override
    protected void initBinding() {
        super.initBinding();
        setCurrentPager(RingApplication.eventViewModel.selectedDate.getValue());
    }

    /**
     * Here it only records the date. The week and month subclasses call this first, then move
     * their pager once a binding exists.
     */
    @Override
    protected void setCurrentPager(Date date) {
        // 更新用户当前选择的
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
