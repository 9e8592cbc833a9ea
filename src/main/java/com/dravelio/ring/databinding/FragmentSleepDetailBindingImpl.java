/*
 * Pushes LiveData values from a SleepDayViewModel into four text views and a segmented chart, and
 * forwards a SleepStaticsViewModel to the included sleep_ratio binding. The constructor collects
 * the layout's views into 17 slots, hands them to the abstract base in the order its constructor
 * expects, and then invalidates everything so the first pass reads every value. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags while holding this object's lock and ask for
 * a rebind. executeBindings then takes and clears those flags, re-reads only the values whose bits
 * are set, moves the LiveData observers and writes the results to the views. The nested sleepRatio
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.dravelio.ring.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.bioRingo.R;

public class FragmentSleepDetailBindingImpl extends FragmentSleepDetailBinding {

    /**
     * Describes the include: the view in slot 1 (mboundView1) holds one include tagged
     * sleep_ratio, whose binding is stored in slot 8 and inflated from R.layout.sleep_ratio, so
     * bindings[8] is a SleepRatioBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"sleep_ratio"},
            new int[] {8},
            new int[] {R.layout.sleep_ratio});
        // Maps the ids of views that carry no expressions to fixed slots, for example tv_date to
        // 10; together with the include this fills slots 7 to 16, while slots 0 to 6 are the views
        // found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sleep_quality_view, 7);
        sViewsWithIds.put(R.id.ll_statistics_data, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.ll_sleep_state_description, 11);
        sViewsWithIds.put(R.id.iv_deep_sleep, 12);
        sViewsWithIds.put(R.id.iv_light_sleep, 13);
        sViewsWithIds.put(R.id.iv_eye_movement, 14);
        sViewsWithIds.put(R.id.iv_awake, 15);
        sViewsWithIds.put(R.id.sleep_handle_view, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /* dirty flag mapping:
        0x1L: sleepRatio
        0x2L: sleepDayViewModel.sleepTotalHour
        0x4L: sleepDayViewModel.startSleepTime
        0x8L: sleepDayViewModel.endSleepTime
        0x10L: sleepDayViewModel.sleepSegmentList
        0x20L: sleepDayViewModel.sleepTotalMinute
        0x40L: sleepViewModel
        0x80L: sleepDayViewModel
        0x100L: invalidate all
    */
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts with every bit set, so the object counts as dirty from the start; the
     * private constructor's call to invalidateAll then narrows it to 0x100.
     */
    public FragmentSleepDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root and fills a 17-entry array using sIncludes
        // and sViewsWithIds; a slot stays null when no matching view is found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSleepDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 local slots are sleepRatio at 0 and the five LiveData properties at 1 to 5,
        // matching the cases in onFieldChange. The arguments follow the base constructor's order,
        // not the slot order: ivAwake comes from slot 15 and tvWakeUpTime from slot 6.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dravelio.ring.common.component.HandleView) bindings[16]
            , (bindings[7] != null) ? com.dravelio.ring.databinding.SleepQualityViewBinding.bind((android.view.View) bindings[7]) : null
            , (com.dravelio.ring.databinding.SleepRatioBinding) bindings[8]
            , (com.dravelio.ring.common.component.segmentedview.SegmentedView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping, so no mapping tag is
        // left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks this binding as the container of sleepRatio, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.sleepRatio);
        this.sleepSegmentedView.setTag(null);
        this.tvFallAsleepTime.setTag(null);
        this.tvSleepTimeHour.setTag(null);
        this.tvSleepTimeMinute.setTag(null);
        this.tvWakeUpTime.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that view
        // finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings (0x1be, 0x182, 0x184,
                // 0x188, 0x190, 0x1a0, 0x140), so the next pass takes every branch.
                mDirtyFlags = 0x100L;
        }
        // The child keeps its own flags, so it has to be invalidated separately for its views to
        // be recomputed as well.
        sleepRatio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit of this binding is set or the nested sleepRatio binding still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepRatio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 3 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException; any other id returns false, which tells the caller
        // this layout has no such variable.
        if (4 == variableId) {
            setSleepViewModel((com.dravelio.ring.health.sleep.SleepStaticsViewModel) variable);
        }
        else if (3 == variableId) {
            setSleepDayViewModel((com.dravelio.ring.health.sleep.SleepDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSleepDayViewModel(@Nullable com.dravelio.ring.health.sleep.SleepDayViewModel SleepDayViewModel) {
        // Bit 0x80 is in every mask that reads a SleepDayViewModel property, so replacing the
        // model re-reads all five LiveData values and moves their observers to the new model's
        // LiveData.
        this.mSleepDayViewModel = SleepDayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSleepViewModel(@Nullable com.dravelio.ring.health.sleep.SleepStaticsViewModel SleepViewModel) {
        // Bit 0x40 appears only in mask 0x140, so a new statistics model is only forwarded to
        // sleepRatio and none of this layout's views are touched.
        this.mSleepViewModel = SleepViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registrations deliver changes only while a lifecycle owner is set, so the child
        // needs the same owner or its values would stop updating.
        super.setLifecycleOwner(lifecycleOwner);
        sleepRatio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; a true
        // result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepRatio((com.dravelio.ring.databinding.SleepRatioBinding) object, fieldId);
            case 1 :
                return onChangeSleepDayViewModelSleepTotalHour((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSleepDayViewModelStartSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSleepDayViewModelEndSleepTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSleepDayViewModelSleepSegmentList((androidx.lifecycle.LiveData<java.util.List<segment.SleepSegment>>) object, fieldId);
            case 5 :
                return onChangeSleepDayViewModelSleepTotalMinute((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepRatio(com.dravelio.ring.databinding.SleepRatioBinding SleepRatio, int fieldId) {
        // Only fieldId 0 sets bit 0x1. No branch in executeBindings tests this bit on its own, so
        // setting it makes a pass pending, and that pass ends by running the child through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelSleepTotalHour(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelSleepTotalHour, int fieldId) {
        // fieldId 0 is the id reported when a LiveData value changes; setting 0x2 makes the next
        // pass re-read the hour text and re-bind tvSleepTimeHour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelStartSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelStartSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelEndSleepTime(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelEndSleepTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelSleepSegmentList(androidx.lifecycle.LiveData<java.util.List<segment.SleepSegment>> SleepDayViewModelSleepSegmentList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepDayViewModelSleepTotalMinute(androidx.lifecycle.MutableLiveData<java.lang.String> SleepDayViewModelSleepTotalMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them while holding the lock, so a change arriving during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its branch runs; a view is written only under the same mask
        // as its read, so a stale null is never bound.
        java.lang.String sleepDayViewModelSleepTotalHourGetValue = null;
        // Both models are read into locals once, so the whole pass works with one consistent pair
        // even if a setter runs at the same time.
        com.dravelio.ring.health.sleep.SleepStaticsViewModel sleepViewModel = mSleepViewModel;
        java.lang.String sleepDayViewModelStartSleepTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelSleepTotalHour = null;
        java.lang.String sleepDayViewModelEndSleepTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelSleepTotalMinute = null;
        com.dravelio.ring.health.sleep.SleepDayViewModel sleepDayViewModel = mSleepDayViewModel;
        java.lang.String sleepDayViewModelSleepTotalMinuteGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<segment.SleepSegment>> sleepDayViewModelSleepSegmentList = null;
        java.util.List<segment.SleepSegment> sleepDayViewModelSleepSegmentListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelStartSleepTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sleepDayViewModelEndSleepTime = null;

        // 0x1be joins the five property bits with 0x80 and 0x100. For example, after
        // setSleepViewModel alone the flags are 0x40, 0x40 & 0x1be is 0, and every LiveData read
        // is skipped.
        if ((dirtyFlags & 0x1beL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.sleepTotalHour
                        sleepDayViewModelSleepTotalHour = sleepDayViewModel.getSleepTotalHour();
                    }
                    // This runs even when the LiveData is null, so the observer on the previous
                    // LiveData is dropped when the model is cleared or replaced.
                    updateLiveDataRegistration(1, sleepDayViewModelSleepTotalHour);


                    // A null model, a null LiveData or an unset value all leave the string null,
                    // and that null is what setText receives.
                    if (sleepDayViewModelSleepTotalHour != null) {
                        // read sleepDayViewModel.sleepTotalHour.getValue()
                        sleepDayViewModelSleepTotalHourGetValue = sleepDayViewModelSleepTotalHour.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.startSleepTime
                        sleepDayViewModelStartSleepTime = sleepDayViewModel.getStartSleepTime();
                    }
                    // Slot 2 must match case 2 in onFieldChange, which sets 0x4 and so selects
                    // this branch again.
                    updateLiveDataRegistration(2, sleepDayViewModelStartSleepTime);


                    if (sleepDayViewModelStartSleepTime != null) {
                        // read sleepDayViewModel.startSleepTime.getValue()
                        sleepDayViewModelStartSleepTimeGetValue = sleepDayViewModelStartSleepTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.endSleepTime
                        sleepDayViewModelEndSleepTime = sleepDayViewModel.getEndSleepTime();
                    }
                    updateLiveDataRegistration(3, sleepDayViewModelEndSleepTime);


                    if (sleepDayViewModelEndSleepTime != null) {
                        // read sleepDayViewModel.endSleepTime.getValue()
                        sleepDayViewModelEndSleepTimeGetValue = sleepDayViewModelEndSleepTime.getValue();
                    }
            }
            // The list LiveData is typed only as LiveData here, while the other four are
            // MutableLiveData.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.sleepSegmentList
                        sleepDayViewModelSleepSegmentList = sleepDayViewModel.getSleepSegmentList();
                    }
                    updateLiveDataRegistration(4, sleepDayViewModelSleepSegmentList);


                    if (sleepDayViewModelSleepSegmentList != null) {
                        // read sleepDayViewModel.sleepSegmentList.getValue()
                        sleepDayViewModelSleepSegmentListGetValue = sleepDayViewModelSleepSegmentList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (sleepDayViewModel != null) {
                        // read sleepDayViewModel.sleepTotalMinute
                        sleepDayViewModelSleepTotalMinute = sleepDayViewModel.getSleepTotalMinute();
                    }
                    updateLiveDataRegistration(5, sleepDayViewModelSleepTotalMinute);


                    if (sleepDayViewModelSleepTotalMinute != null) {
                        // read sleepDayViewModel.sleepTotalMinute.getValue()
                        sleepDayViewModelSleepTotalMinuteGetValue = sleepDayViewModelSleepTotalMinute.getValue();
                    }
            }
        }
        // Runs for a new statistics model (0x40) or a full invalidate (0x100); the child then
        // marks itself dirty and runs at the end of this pass.
        if ((dirtyFlags & 0x140L) != 0) {

            this.sleepRatio.setSleepViewModel(sleepViewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The list is passed as read, which may be null when there is no model, no LiveData or
            // no value yet.
            app.fitness.ChartBindingAdapters.bindSegmentList(this.sleepSegmentedView, sleepDayViewModelSleepSegmentListGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // re-binding the same string causes no extra layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFallAsleepTime, sleepDayViewModelStartSleepTimeGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTimeHour, sleepDayViewModelSleepTotalHourGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSleepTimeMinute, sleepDayViewModelSleepTotalMinuteGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWakeUpTime, sleepDayViewModelEndSleepTimeGetValue);
        }
        // Runs last, so a view model forwarded earlier in this pass reaches sleepRatio's views in
        // the same frame.
        executeBindingsOn(sleepRatio);
    }
}
