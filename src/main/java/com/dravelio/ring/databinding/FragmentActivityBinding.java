/*
 * Declares the data-binding holder for the fragment_activity layout: six typed view fields plus
 * one bindable ActivityDetailStatisticsViewModel variable. Every static inflate and bind overload
 * routes through ViewDataBinding, which creates the concrete binding for the layout and returns it
 * typed as this abstract class. The overloads without a component argument fill in
 * DataBindingUtil's default component. A subclass supplies setViewModel, while getViewModel reads
 * the shared protected field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;

public abstract class FragmentActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TabLayout tabStepsBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final ViewPager2 vpStepsStatisticsContent;

    /**
     * Protected so the implementing subclass can write it in setViewModel while getViewModel reads
     * it here; it is null until a model is set.
     */
    @Bindable
    protected ActivityDetailStatisticsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * view arguments arrive already resolved from the layout.
     */
    protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHistory, RelativeLayout rlTop, TabLayout tabStepsBar, TextView tvDate,
            TextView tvLeftTitle, ViewPager2 vpStepsStatisticsContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHistory = ivHistory;
        this.rlTop = rlTop;
        this.tabStepsBar = tabStepsBar;
        this.tvDate = tvDate;
        this.tvLeftTitle = tvLeftTitle;
        this.vpStepsStatisticsContent = vpStepsStatisticsContent;
    }

    @Nullable
    public ActivityDetailStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel viewModel);

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with no parent, so the root is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout ID and builds its binding; the type argument
        // only types the returned value.
        return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false attachment, so the returned root is detached.
        return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
    }

    public static FragmentActivityBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_activity layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding class from the layout ID and instantiates it over
        // view; the cast narrows its ViewDataBinding result.
        return (FragmentActivityBinding) bind(component, view, R.layout.fragment_activity);
    }
}
