/*
 * Shared base for the sleep pagers: the pager starts at the date of the first stored sleep record,
 * or now when there are none, and setCurrentPager publishes the chosen date on the app-wide
 * selectedDate.
 */
package com.dravelio.ring.health.sleep;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.PagerFragment;

import app.repository.SleepRepository;

import java.util.Date;
import java.util.List;

public abstract class SleepPagerFragment extends PagerFragment {

    @Override
    protected Date getStartDate() {
        List<SleepEntity> sleepEntities = SleepRepository.getInstance().getAll();
        if (sleepEntities.isEmpty()) {
            return new Date();
        }
        // The first record returned by getAll is taken as the start date.
        return sleepEntities.get(0).getDate();
    }

    @Override
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
