/*
 * Replaces BaseVbFragment's reflective inflation with DataBindingUtil and a layout id; the hooks
 * run as they do in the base.
 */
package com.dravelio.frame.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding fragments: the binding comes from the fragment's layout id and observes
 * LiveData with the view's lifecycle.
 */
public abstract class BaseDbFragment<DB extends ViewDataBinding> extends BaseVbFragment<DB> {

    @Override
    protected View createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container only supplies layout parameters; the fragment framework attaches the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The view's lifecycle, not the fragment's, so observers stop when the view is destroyed
        // and a recreated view doesn't pile up duplicates.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    protected abstract int getLayoutId();
}
