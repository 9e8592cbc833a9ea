package com.dravelio.ring.health.hrv;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.PagerFragment;

import app.repository.TimingHrvRepository;

import java.util.Date;
import java.util.List;

public abstract class HrvPagerFragment extends PagerFragment {

    /**
     * The date of the first record from findFromNow, or today when there are none.
     */
    protected Date getStartDate() {
        List<TimingHrvEntity> list = TimingHrvRepository.getInstance().findFromNow();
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
     * Publishes the date to the shared selectedDate, which the activity observes. Subclasses call
     * this before moving their pager.
     */
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
