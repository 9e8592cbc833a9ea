/*
 * Base for a swipeable run of dated pages: a subclass supplies a start date and its page
 * fragments, and the base class puts them in a ViewPager2 opened on the last page and forwards
 * page changes to onFragmentPageSelected. The constructor also builds totalDateList, one entry per
 * day from the start date up to now.
 */
package com.dravelio.ring.health;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.DateUtils;

public abstract class PagerFragment extends BaseVbFragment<FragmentPagerBinding> {
    protected List<Date> totalDateList;
    protected Date selectDate;

    /**
     * getStartDate is called from this constructor, before any subclass field initializers run, so
     * it must not depend on subclass fields.
     */
    public PagerFragment(){
        selectDate = new Date();
        totalDateList = getTotalDate();
    }

    /**
     * 获取从起始日期到当前的日期列表，列表是升序的，即以当前时间为止
     */
    private List<Date> getTotalDate() {
        Date startDate =  DateUtils.toCalendar(getStartDate()).getTime();
        List<Date> dates = new ArrayList<>();
        // Adds each day from the start until a day on the same calendar day as now, then adds now
        // itself. Starting two days ago gives three entries: start, start plus one day, now. A
        // start date of today gives just the current time.
        for (Date date = startDate; !DateUtils.isSameDay(date,new Date()); date = DateUtils.addDays(date, 1)) {
            dates.add(date);
        }
        dates.add(new Date());
        return dates;
    }

    protected abstract Date getStartDate();
    protected abstract List<Fragment> getFragments();
    protected abstract void setCurrentPager(Date date);
    protected abstract void onFragmentPageSelected(int position);


    /**
     * 从bundle中获取date
     */
    protected  Date getDate(){
        // With no arguments this returns now; with arguments that lack "extra_date" it returns
        // null.
        if(getArguments() == null){
            return new Date();
        }
        return (Date) getArguments().getSerializable("extra_date");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        ContentPagerAdapter adapter = new ContentPagerAdapter(requireActivity());
        adapter.setFragments(getFragments());
        binding.vpStatisticsContent.setUserInputEnabled(true);
        binding.vpStatisticsContent.setAdapter(adapter);
        binding.vpStatisticsContent.setOffscreenPageLimit(1);

        //将当前的页面放到最后一页
        binding.vpStatisticsContent.setCurrentItem(getFragments().size() - 1, false);

        // Registered after the jump to the last page, so that initial positioning is not reported;
        // only later page changes reach onFragmentPageSelected.
        binding.vpStatisticsContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onFragmentPageSelected(position);
            }
        });
    }
}
