/*
 * Shared base for the activity pagers. The pages start at the date of the first stored activity
 * entity, or today when there is none. Moving to a date publishes it as the app-wide selected
 * date, which is why the pager overrides call super first.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.PagerFragment;

import app.repository.ActivityRepository;

import java.util.Date;
import java.util.List;

public abstract class ActivityPagerFragment extends PagerFragment {
    @Override
    protected Date getStartDate() {
        ActivityRepository activityRepository = ActivityRepository.getInstance();
        List<ActivityEntity> entityList = activityRepository.getAll();
        if (entityList.isEmpty()) {
            return new Date();
        }

        // Takes the first entity in getAll's order, so that ordering decides where paging starts.
        return entityList.get(0).getDate();
    }

    @Override
    protected void setCurrentPager(Date date) {
        RingApplication.eventViewModel.selectedDate.setValue(date);
    }
}
