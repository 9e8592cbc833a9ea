/*
 * Replaces BaseVbActivity's reflective inflation with DataBindingUtil and a layout id, leaving the
 * base's hook order unchanged.
 */
package com.dravelio.frame.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding screens: the binding comes from the screen's layout id and observes
 * LiveData with the screen's lifecycle.
 */
public abstract class BaseDbActivity<DB extends ViewDataBinding> extends BaseVbActivity<DB> {

    @Override
    protected View createBinding() {
        // No parent and no attach, because onCreate passes the returned root to setContentView.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // Without a lifecycle owner, LiveData used in the layout's expressions is not observed.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    protected abstract int getLayoutId();
}
